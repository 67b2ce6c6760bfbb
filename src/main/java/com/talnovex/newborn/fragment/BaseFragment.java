/*
 * Reports each screen visit to BuryIngPointUtil: onResume sends pageStart and onPause sends
 * pageEnd, both tagged with the name each subclass returns from getFragmentName.
 */
package com.talnovex.newborn.fragment;

import androidx.fragment.app.Fragment;

import com.talnovex.newborn.utils.BuryIngPointUtil;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        BuryIngPointUtil.pageStart(getContext(),getFragmentName());
    }

    @Override
    public void onPause() {
        super.onPause();
        BuryIngPointUtil.pageEnd(getContext(),getFragmentName());
    }

    abstract String getFragmentName();
}
