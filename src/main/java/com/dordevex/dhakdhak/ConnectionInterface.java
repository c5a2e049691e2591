package com.dordevex.dhakdhak;

import android.app.Dialog;

// Told by Utils.startObserver when the network comes or goes, and when its "no connection" dialog is tapped.
public interface ConnectionInterface {
    void appConnected();

    void disconnected();

    /**
     * The dialog is passed in so the screen can retry and dismiss it itself.
     */
    void clikedDialog(Dialog dialog);
}
