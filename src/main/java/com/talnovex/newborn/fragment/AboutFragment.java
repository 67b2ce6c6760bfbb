/*
 * Shows the app's name with its version, and opens one of two notes when a view is clicked.
 * onCreateView inflates the binding, sets the fragment itself as the click listener, and installs
 * the layout's toolbar as the activity's action bar with an up arrow. onOptionsItemSelected turns
 * that arrow into navigateUp. onClick chooses the note by view id, and showNote shows it in a
 * dialog with a close button.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.talnovex.newborn.App;
import com.talnovex.newborn.R;
import com.talnovex.newborn.databinding.FragmentAboutBinding;
import com.talnovex.newborn.utils.ToolbarUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

/**
 * The app's name and version, and its notes on the information it shares and the outside SDKs it
 * uses.
 */
public class AboutFragment extends BaseFragment implements View.OnClickListener {

    FragmentAboutBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false, because the fragment system adds the returned root to the container itself.
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        // The fragment handles clicks for every view that the layout wires to this variable, and
        // onClick tells them apart by id.
        binding.setOnClickListener(this);
        initActionBar();
        // The text reads as the app name, then " v", then App.VERSION_CODE.
        binding.versionTxt.setText(getString(R.string.app_name) + " v" + App.VERSION_CODE);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start rather than once in onCreateView, so this state is set again whenever
        // the fragment comes back to the foreground.
        ToolbarUtil.immersive(getActivity(), false);
    }

    void initActionBar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        // Without this call, the fragment gets no onOptionsItemSelected call for the up arrow.
        setHasOptionsMenu(true);
        // requireNonNull fails at once if installing the toolbar left the activity with no action
        // bar.
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After navigating, the call still falls through to super, and super's result is
            // returned.
            NavHostFragment.findNavController(this).navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id do nothing.
        if (v.getId() == R.id.information_sharing) {
            // The privacy message is a string resource holding HTML markup. Paragraphs in it are
            // separated by a single line break.
            showNote(R.string.PRIVACY_TITLE, HtmlCompat.fromHtml(getString(R.string.PRIVACY_MESSAGE),
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else if (v.getId() == R.id.other_sdk) {
            showNote(R.string.OTHER_SDK, getString(R.string.OTHER_SDK_MESSAGE));
        }
    }

    private void showNote(int title, CharSequence message) {
        // With a null listener, the close button only dismisses the dialog.
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.CLOSE, null)
                .show();
    }

    @Override
    String getFragmentName() {
        return "AboutFragment";
    }
}
