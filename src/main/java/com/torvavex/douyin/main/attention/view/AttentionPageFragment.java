/*
 * Fragment that only inflates the fragment_attention_page layout; it binds no data and keeps no
 * state.
 */
package com.torvavex.douyin.main.attention.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvavex.douyin.R;

public class AttentionPageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment system add the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_attention_page, container, false);
        return view;
    }
}
