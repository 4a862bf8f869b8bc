// Stand-in for RxLife (com.rxjava.rxlife, not served on Maven Central): where a subscription lives;
// it disposes the subscription when it ends.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {
    /** The subscription starts: the scope disposes d when the scope ends. */
    void onScopeStart(Disposable d);

    /** The subscription ended by itself: the scope lets go of it. */
    void onScopeEnd();
}
