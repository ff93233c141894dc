// Stand-in for RxJava's Action.
package io.reactivex.rxjava3.functions;

public interface Action {
    void run() throws Throwable;
}
