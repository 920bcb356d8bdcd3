/*
 * Shows the current user's messages in a list; tapping one opens a dialog to reply to its sender
 * or open the sender's profile. onCreate builds the listeners first, because the adapter and the
 * repository call take them as arguments. It then creates the adapter over the shared messageList
 * and only then requests the messages. The repository's results arrive through one listener that
 * appends messages to that list and refreshes the adapter. A reply is sent through the same
 * repository listener and also triggers a push notification to the sender.
 */
package com.app.pureple.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.pureple.R;
import com.app.pureple.base.BaseActivity;
import com.app.pureple.data.models.FirestoreItemModel;
import com.app.pureple.data.models.MessageModel;
import com.app.pureple.data.models.UserCategoryModel;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.databinding.ActivityMessageBinding;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.firebase.firebase_repo.UserRepository;
import com.app.pureple.ui.main.adapter.MessageAdapter;
import com.app.pureple.ui.profile.ProfileOtherActivity;
import com.app.pureple.utils.App;
import com.app.pureple.utils.ToastUtils;
import com.app.pureple.utils.Utility;
import com.app.pureple.utils.Utils;
import com.app.pureple.utils.listeners.OnActionListener;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MessageActivity extends BaseActivity<ActivityMessageBinding> {

    private FirebaseDbHelper firebaseDbHelper;
    private UserRepository userRepository;
    private UserRepository.OnCompleteListener onCompleteListener;
    private OnActionListener<MessageModel> onActionListener;
    private MessageAdapter adapter;
    /**
     * The same instance is handed to the adapter and is only ever added to, never reassigned, so
     * the adapter sees every addition.
     */
    private List<MessageModel> messageList;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected ActivityMessageBinding getViewBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        messageList = new ArrayList<>();
        firebaseDbHelper = FirebaseDbHelper.getInstance();
        userRepository = firebaseDbHelper.getUserRepository();

        // Order matters: initAdapter and initApi read onActionListener and onCompleteListener,
        // which would still be null if initListener ran later.
        initListener();
        initAdapter();
        initApi();
    }

    private void initApi() {
        // Results come back through onCompleteListener; successful messages are appended to
        // messageList.
        userRepository.getMessages(onCompleteListener);
    }

    private void initAdapter() {
        adapter = new MessageAdapter(this, messageList, onActionListener);
        binding.recyclerMessage.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMessage.setAdapter(adapter);
    }

    private void initListener() {

        binding.ivLeft.setOnClickListener(view -> onClickBack());

        // The adapter calls this with the tapped message; the position is not used.
        onActionListener = new OnActionListener<MessageModel>() {
            @Override
            public void notify(MessageModel message, int position) {
                showMessageDialog(message);
            }
        };

        // Only message results and failures are handled; a failure is shown in a toast.
        onCompleteListener = new UserRepository.OnCompleteListener() {
            @Override
            public void onSuccessFollowing(String following) {

            }

            @Override
            public void onSuccessUsers(List<UserModel> data) {

            }

            @Override
            public void onSuccessUserById(UserModel user) {

            }

            @Override
            public void onSuccessUserImages(List<String> data) {

            }

            @Override
            public void onSuccessUserImagesCategory(List<UserCategoryModel> data) {

            }

            @Override
            public void onSuccessUserFollowers(List<String> followers) {

            }

            @Override
            public void onSuccessUserFollowings(List<String> followings) {

            }

            @Override
            public void onSuccessMassages(List<MessageModel> data) {
                // Appends rather than replaces, then redraws the whole list; a repeated call would
                // show the messages twice.
                messageList.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccessFirestoreItems(List<FirestoreItemModel> data) {

            }

            @Override
            public void onFailed(String error) {
                ToastUtils.longToast(error);
            }
        };
    }

    /**
     * The dialog is sized to 70% of the screen width, for example 1080 px wide gives (int)(1080 *
     * 0.70) = 756 px, with its height wrapping the content.
     */
    private void showMessageDialog(MessageModel messageModel) {
        //show message options dialog
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_message_options);
        // Throws if the dialog has no window, which the unchecked getWindow call two lines below
        // relies on.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvReply = dialog.findViewById(R.id.tv_reply);
        TextView tvProfile = dialog.findViewById(R.id.tv_profile);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvReply.setText(Utils.getEmojiByUnicode(0x2709) + " reply back");
        tvProfile.setText(Utils.getEmojiByUnicode(0x1F9F5) + " see profile");

        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The options dialog is dismissed before the reply dialog opens, so only one is on
                // screen at a time.
                showReplyDialog(messageModel);
            }
        });

        tvProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives a UserModel holding only the sender's username and
                // id; its other fields keep their defaults.
                UserModel user = new UserModel();
                user.setUsername(messageModel.getSenderusername());
                user.setUserid(messageModel.getSenderuserid());
                ProfileOtherActivity.start(MessageActivity.this, user);
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showReplyDialog(MessageModel messageModel) {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_reply_message);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText etMessage = dialog.findViewById(R.id.et_message);
        TextView tvSend = dialog.findViewById(R.id.tv_send);
        TextView tvClose = dialog.findViewById(R.id.tv_close);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; text made only of spaces passes this check.
                if (etMessage.getText().toString().isEmpty()) {
                    etMessage.setError("Write your message..");
                    etMessage.requestFocus();
                    return;
                }

                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
                // The stored message is the sender's display name, a space, then the typed text;
                // for example, a user named Ann typing "hi" sends "Ann hi".
                String message = firebaseUser.getDisplayName() + " " + etMessage.getText().toString();
                UserModel user = new UserModel();
                user.setUsername(messageModel.getSenderusername());
                user.setUserid(messageModel.getSenderuserid());

                // The dialog closes once the send is requested, not when it completes. Its result
                // goes to onCompleteListener, whose onFailed shows the error in a toast.
                userRepository.sendMessage(message, user, onCompleteListener);
                dialog.dismiss();

                // Send push notification to the recipient
                String msgToSend = firebaseUser.getDisplayName() + " sends you a message";
                // The push is addressed by the recipient's username and carries the raw typed text
                // without the name prefix; the EditText can still be read here after the dialog is
                // dismissed.
                Utility.sendFirebasePush(user.getUsername(), etMessage.getText().toString(), msgToSend);
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Back from the toolbar icon behaves the same as the system Back action.
     */
    private void onClickBack() {
        onBackPressed();
    }
}
