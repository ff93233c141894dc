// Stand-in for a PDF417 ModulusGF: arithmetic modulo a prime, with the zero polynomial c.
package gc;

import app.store.MultiUseHolder;

/**
 * Only the addition and multiplication of ZXing's ModulusGF are kept here; ZXing's subtract,
 * inverse, exp, log and one polynomial are absent.
 */
public final class a_2 {
    private final int[] expTable;
    private final int[] logTable;
    public final MultiUseHolder c;
    private final int modulus;

    public a_2(int modulus, int generator) {
        this.modulus = modulus;
        expTable = new int[modulus];
        logTable = new int[modulus];
        int x = 1;
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            x = (x * generator) % modulus;
        }
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
        c = new MultiUseHolder(this, new int[]{0});
    }

    public int a(int x, int y) {
        return (x + y) % modulus;
    }

    public int c(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return expTable[(logTable[x] + logTable[y]) % (modulus - 1)];
    }
}
