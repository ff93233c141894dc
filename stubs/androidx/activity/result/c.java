// Stand-in for androidx.activity's ActivityResultLauncher (obfuscated name): a launches the request.
package androidx.activity.result;

public abstract class c<I> {
    public abstract void a(I input);
}
