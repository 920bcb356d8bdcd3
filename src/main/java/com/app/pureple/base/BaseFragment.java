package com.app.pureple.base;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.app.pureple.utils.helper.SharedPreferenceHelper;

/**
 * Base of the tab fragments. Subclasses inflate `binding` in onCreateView themselves. The progress
 * dialog is the hosting BaseActivity's, and does nothing once the fragment is detached.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;
    protected SharedPreferenceHelper preferenceHelper = SharedPreferenceHelper.getInstance();

    protected abstract VB getViewBinding();

    public void showAnimatedProgress() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).showAnimatedProgress();
    }

    public void hideAnimatedProgress() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).hideAnimatedProgress();
    }
}
