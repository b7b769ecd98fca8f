package com.lb.naming.util;

/**
 * Answer of the two-button dialogs in NotifyUtil: onKnow for the confirm button, onRefused for the
 * other one.
 */
public interface DialogClickInterface {
    void onKnow();

    void onRefused();
}
