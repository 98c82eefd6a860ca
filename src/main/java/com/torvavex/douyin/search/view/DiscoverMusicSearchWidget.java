/*
 * A search bar view that inflates its own layout and shows a clear icon only while the input has
 * text. It reports searches and clears to a single optional CustomSearchListener. Pressing the
 * keyboard's search action passes the current text to onSearch and toggles the soft keyboard.
 * Tapping the clear icon empties the input, hides the icon and calls onDelete. When no listener is
 * set, only the view changes happen.
 */
package com.torvavex.douyin.search.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;

public class DiscoverMusicSearchWidget extends LinearLayout implements View.OnClickListener {

    /**
     * Kept so that getSystemService can reach the input method manager.
     */
    private Context context;
    private EditText keyInput;
    private ImageView keyDelete;
    /**
     * May be null; every call site checks it first.
     */
    private CustomSearchListener customSearchListener;

    public void setCustomSearchListener(CustomSearchListener customSearchListener) {
        this.customSearchListener = customSearchListener;
    }

    public DiscoverMusicSearchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attaches the layout to this view, so the findViewById calls in initViews find its
        // children.
        LayoutInflater.from(this.context).inflate(R.layout.music_select_search_widget, this);
        initViews();
    }

    /**
     * setText fires the watcher, so the clear icon follows the new text.
     */
    public void setKeyInput(String key) {
        keyInput.setText(key);
    }

    private void initViews() {
        keyInput = findViewById(R.id.customSearchKey);
        keyDelete = findViewById(R.id.circle_search_delete);
        keyDelete.setOnClickListener(this);
        // Hidden until text is entered.
        keyDelete.setVisibility(View.GONE);
        keyInput.addTextChangedListener(new EditChangeListener());
        // Clicks on the input reach onClick, where they fall to the default branch and do nothing.
        keyInput.setOnClickListener(this);
        keyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    notifyStartSearching(keyInput.getText().toString());
                }
                // Returns true for every action id, so actions other than search are consumed too.
                return true;
            }
        });
    }

    /**
     * Returns an empty string if the input view was not found.
     */
    public String getInputKey(){
        if(keyInput!=null){
            return keyInput.getText().toString();
        }else {
            return "";
        }
    }

    private void notifyStartSearching(String keyword) {
        if (customSearchListener != null) {
            // Passes the input's current text rather than the keyword parameter; from the shown
            // caller both are the same.
            customSearchListener.onSearch(keyInput.getText().toString());
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than hides, so the result depends on whether the keyboard is showing.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.circle_search_delete:
                // Clearing the text also fires the watcher, which hides the icon as well.
                keyInput.setText("");
                keyDelete.setVisibility(View.GONE);
                if (customSearchListener != null) {
                    customSearchListener.onDelete();
                }
                break;
            default:
                break;
        }
    }


    public interface CustomSearchListener {
        void onSearch(String key);

        void onDelete();
    }

    private class EditChangeListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text, including a single space, shows the clear icon.
            if (!"".equals(s.toString())){
                keyDelete.setVisibility(View.VISIBLE);
            }else {
                keyDelete.setVisibility(View.GONE);
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {}
    }
}
