// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialogAction): a dialog button's text
// and click listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    private final CharSequence text;
    private final ActionListener listener;

    public QMUIDialogAction(CharSequence text, ActionListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public CharSequence getText() {
        return text;
    }

    public ActionListener getListener() {
        return listener;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
