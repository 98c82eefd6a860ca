// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialog): a framework AlertDialog, with
// a message builder (title, message, up to three actions as the dialog's buttons) and a menu
// builder (a list of items).
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike QMUI's own dialog, this is a framework AlertDialog, so title, message and buttons use the
 * platform's layout and theme rather than QMUI's styling.
 */
public class QMUIDialog extends AlertDialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    /** Title, message and actions; action i is reported with index i. */
    public static class MessageDialogBuilder {
        /** Buttons used for 1, 2 and 3 actions, left to right. */
        private static final int[][] BUTTONS = {
                {BUTTON_POSITIVE},
                {BUTTON_NEGATIVE, BUTTON_POSITIVE},
                {BUTTON_NEUTRAL, BUTTON_NEGATIVE, BUTTON_POSITIVE}};

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private final List<QMUIDialogAction> actions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** An AlertDialog has three buttons, so actions after the third are not shown. */
        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            actions.add(new QMUIDialogAction(text, listener));
            return this;
        }

        public QMUIDialog create() {
            final QMUIDialog dialog = new QMUIDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            int count = Math.min(actions.size(), 3);
            for (int i = 0; i < count; i++) {
                final int index = i;
                final QMUIDialogAction action = actions.get(i);
                // A framework AlertDialog button dismisses the dialog after this listener runs,
                // unlike a QMUI action, which leaves the dialog open until the listener calls
                // dismiss.
                dialog.setButton(BUTTONS[count - 1][i], action.getText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (action.getListener() != null) {
                            action.getListener().onClick(dialog, index);
                        }
                    }
                });
            }
            return dialog;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /** A list of items; a tap reports the item's position to the listener. */
    public static class MenuDialogBuilder {
        private final Context context;
        private final List<CharSequence> items = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> listeners = new ArrayList<>();

        public MenuDialogBuilder(Context context) {
            this.context = context;
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) {
                this.items.add(item);
                listeners.add(listener);
            }
            return this;
        }

        /**
         * The items go into a plain ListView set as the dialog's view, and tapping one does not
         * close the dialog.
         */
        public QMUIDialog create() {
            final QMUIDialog dialog = new QMUIDialog(context);
            ListView list = new ListView(dialog.getContext());
            list.setAdapter(new ArrayAdapter<CharSequence>(dialog.getContext(), android.R.layout.simple_list_item_1, items));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DialogInterface.OnClickListener listener = listeners.get(position);
                    if (listener != null) {
                        listener.onClick(dialog, position);
                    }
                }
            });
            dialog.setView(list);
            return dialog;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
