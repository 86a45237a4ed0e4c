package com.telvevel.orthoevents.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvevel.orthoevents.R;

/**
 * The info tab: the app's name and logo.
 */
public class InfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    // Set the title of the tab
    @Override
    public void onResume() {
        getActivity().setTitle(getString(R.string.info));
        super.onResume();
    }
}
