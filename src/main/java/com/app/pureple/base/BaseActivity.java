/*
 * Gives every screen a content view from the subclass's binding and one progress dialog shared by
 * all callers. onCreate fetches the preference helper, then calls getViewBinding once and sets its
 * root as the content view. `binding` is therefore usable only after super.onCreate has returned.
 * The dialog is built on the first show and reused afterwards. onDestroy dismisses it before the
 * activity goes away.
 */
package com.app.pureple.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.app.pureple.databinding.CustomDialogProgressBinding;
import com.app.pureple.utils.helper.SharedPreferenceHelper;

/**
 * Base of every screen: inflates the binding from getViewBinding() and shows it, and holds the
 * shared progress dialog (custom_dialog_progress). Hiding the progress is safe when none is shown.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;
    protected SharedPreferenceHelper preferenceHelper;
    private Dialog progressDialog;

    protected abstract VB getViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHelper = SharedPreferenceHelper.getInstance();
        // getViewBinding runs after super.onCreate, so the subclass can use the activity's layout
        // inflater there.
        binding = getViewBinding();
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before super.onDestroy.
        hideAnimatedProgress();
        super.onDestroy();
    }

    public void switchFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public void hideKeyboard(View view) {
        // The focused view may be gone already; the window's token hides the keyboard as well.
        View target = view != null ? view : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    public void showAnimatedProgress() {
        // A finishing activity's window may already be closing, so no dialog is shown for it.
        if (isFinishing()) return;
        // The dialog is built once. Later calls only show it again if it is hidden, so repeated
        // calls never stack dialogs.
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(CustomDialogProgressBinding.inflate(getLayoutInflater()).getRoot());
            // The transparent window background leaves only the custom progress layout visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void hideAnimatedProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void hideProgressDialog() {
        // Same as hideAnimatedProgress, kept as a second name for callers.
        hideAnimatedProgress();
    }
}
