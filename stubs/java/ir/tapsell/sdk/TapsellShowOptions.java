// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk.TapsellShowOptions), not the real one: a plain
// holder of the show options the app sets; no ad is ever shown.
package ir.tapsell.sdk;

public class TapsellShowOptions {
    private boolean backDisabled;
    private boolean showDialog;

    public void setBackDisabled(boolean backDisabled) {
        this.backDisabled = backDisabled;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
