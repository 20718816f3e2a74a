/*
 * A bottom sheet shows the replies under one comment and lets a logged-in user post a new reply.
 * showReplyDialog stores the video id and comment id as arguments, shows the sheet and requests
 * the reply list. onCreateView reads the ids back, binds the views and wires the submit button. A
 * submit goes through handleCommentSubmit to addCommentReply; on a "success" status that clears
 * listCommentreply and calls getReplyComments, so the list is refilled from the server rather than
 * patched locally. onCreateDialog and onStart make the sheet open fully expanded, fill the window
 * and resize for the keyboard.
 */
package com.telderia.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.activity.LoginActivity;
import com.telderia.app.adapters.ReplyAdapter;
import com.telderia.app.models.GetCommentsModel;
import com.telderia.app.models.PostCommentModel;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.CommentApi;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.ToastMsg;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressLint("NotifyDataSetChanged")
public class CommentReplyBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * Set by the one-argument constructor, then replaced in onCreateView with requireContext();
     * the network callbacks use it for their toasts.
     */
    private Context context;
    private RecyclerView rvCommentReply;
    private EditText etComment1;
    private ImageView btnComment1;
    /**
     * This exact list instance is handed to ReplyAdapter, so it must be changed in place (clear,
     * addAll) and not reassigned, or the adapter would keep showing the old list.
     */
    public List<GetCommentsModel> listCommentreply = new ArrayList<>();
    private RelativeLayout commentReplyLimit;
    private ReplyAdapter commentsAdapterreply;
    /**
     * Null until onCreateView has read the arguments; addCommentReply sends both, and it can only
     * be reached through the button that onCreateView binds.
     */
    private String myVid;
    private String myCommentId;
    private PrefManager prf;
    private TextView dialogCountReply;
    private ProgressBar sendReply;

    /** For the system, which rebuilds the sheet from its saved arguments. */
    public CommentReplyBottomSheetDialog() {
    }

    /**
     * Sets no arguments, so onCreateView's requireArguments() throws IllegalStateException unless
     * showReplyDialog (or setArguments) ran before the view is built.
     */
    public CommentReplyBottomSheetDialog(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_reply, container, false);
        // Replaced here so that a sheet rebuilt through the no-argument constructor also has a
        // context for the callbacks.
        context = requireContext();
        myVid = requireArguments().getString("vid");
        myCommentId = requireArguments().getString("commentid");

        dialogCountReply = view.findViewById(R.id.dialog_count);
        rvCommentReply = view.findViewById(R.id.allcomments);
        etComment1 = view.findViewById(R.id.et_comment1);
        btnComment1 = view.findViewById(R.id.btn_comment1);
        sendReply = view.findViewById(R.id.sendreply);
        commentReplyLimit = view.findViewById(R.id.comment_reply_limit);
        // The adapter wraps listCommentreply itself; later fetches fill that list and then call
        // notifyDataSetChanged.
        commentsAdapterreply = new ReplyAdapter(context, listCommentreply);

        LinearLayoutManager linearLayoutReply = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvCommentReply.setAdapter(commentsAdapterreply);
        rvCommentReply.setLayoutManager(linearLayoutReply);
        // With nested scrolling off, the list does not hand its scroll gestures on to a
        // nested-scrolling parent such as the bottom sheet behavior.
        rvCommentReply.setNestedScrollingEnabled(false);

        // Read by handleCommentSubmit for the LOGGED flag.
        prf = new PrefManager(requireActivity());
        view.findViewById(R.id.image_view_comment_dialog_close).setOnClickListener(v -> dismiss());

        btnComment1.setOnClickListener(v -> handleCommentSubmit());
        // A rebuilt sheet starts with an empty list: fetch it again, as showReplyDialog did.
        if (savedInstanceState != null) getReplyComments(myCommentId);

        return view;
    }

    /**
     * Checks in order: not logged in opens LoginActivity with an error toast; empty text shows an
     * error; otherwise the text is posted. Only isEmpty is tested, so text made only of spaces
     * passes and is sent as it is.
     */
    private void handleCommentSubmit() {
        if (!prf.getBoolean("LOGGED")) {
            startActivity(new Intent(requireContext(), LoginActivity.class));
            new ToastMsg(requireContext()).toastIconError(getString(R.string.login_first));
        } else if (etComment1.getText().toString().isEmpty()) {
            new ToastMsg(requireContext()).toastIconError(getString(R.string.comment_empty));
        } else {
            String comments = etComment1.getText().toString();
            addCommentReply(comments);
        }
    }

    /**
     * The reply list is requested after show, so its answer finds the sheet's views, and the
     * request uses only the commentid argument. vid and commentid go in the arguments, so a
     * rebuilt sheet keeps them; onCreateView reads them into myVid and myCommentId, which
     * addCommentReply reads.
     */
    public void showReplyDialog(FragmentManager fragmentManager, String vid, String commentid) {
        Bundle args = new Bundle();
        args.putString("vid", vid);
        args.putString("commentid", commentid);
        setArguments(args);
        show(fragmentManager, "CommentReplyBottomSheetDialog");
        // The parameter is used here rather than myCommentId, because myCommentId is only filled
        // once onCreateView runs, after show has committed.
        getReplyComments(commentid);
    }

    private void addCommentReply(String comments) {
        // The device's ANDROID_ID is sent as the last field of every reply.
        String android_id = Settings.Secure.getString(MyAppClass.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Retrofit retrofit = RetrofitClient.getRetrofitInstance();
        CommentApi commentApi = retrofit.create(CommentApi.class);
        // The user id comes from a new PrefManager on the application context, and myCommentId is
        // sent as the parent of the reply.
        Call<PostCommentModel> call = commentApi.postReply("YOUR_API_KEY", myVid, new PrefManager(context.getApplicationContext()).getString("USER_COLUMN_USER_ID"), comments, myCommentId, android_id);

        call.enqueue(new Callback<PostCommentModel>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(@NonNull Call<PostCommentModel> call, @NonNull final Response<PostCommentModel> response) {
                // Writing "success".equals(...) keeps a null status from throwing; a null status
                // falls through to the error toast.
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    rvCommentReply.removeAllViews();
                    // The list is emptied now and refilled when getReplyComments answers; until
                    // then the count label keeps its old value.
                    listCommentreply.clear();
                    getReplyComments(myCommentId);
                    // The input is cleared only on success, so after a failed reply the text is
                    // still there to send again.
                    etComment1.setText("");
                    new ToastMsg(context).toastIconSuccess(response.body().getMessage());
                } else if (response.body() != null) {
                    new ToastMsg(context).toastIconError(response.body().getMessage());
                }
                // Runs on every response path, so the send button always comes back after the
                // server answers.
                btnComment1.setVisibility(View.VISIBLE);
                sendReply.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<PostCommentModel> call, Throwable t) {
                new ToastMsg(context).toastIconError(t.getMessage());
                btnComment1.setVisibility(View.VISIBLE);
                sendReply.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces the whole reply list with the server response. Only an HTTP 200 with a body changes
     * anything; a network failure leaves the list and count as they were and shows a message.
     */
    public void getReplyComments(String comment_id) {
        Retrofit retrofit = RetrofitClient.getRetrofitInstance();
        CommentApi api = retrofit.create(CommentApi.class);
        Call<List<GetCommentsModel>> call = api.getAllReply("YOUR_API_KEY", comment_id);

        call.enqueue(new Callback<List<GetCommentsModel>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(@NonNull Call<List<GetCommentsModel>> call, @NonNull final Response<List<GetCommentsModel>> response) {
                // The list is replaced, not appended to: with 3 replies shown and 5 returned, the
                // list ends with 5 and the label reads 5.
                if (response.code() == 200 && response.body() != null) {
                    listCommentreply.clear();
                    rvCommentReply.removeAllViews();
                    listCommentreply.addAll(response.body());

                    commentsAdapterreply.notifyDataSetChanged();
                    // The label is the reply count followed by a fixed suffix.
                    dialogCountReply.setText(listCommentreply.size() + " پاسخ ");

                    // Show the reply limit notice once the thread is full
                    if (listCommentreply.size() >= 100) {
                        // The notice is only ever made visible here and never hidden again, so it
                        // stays for the life of the view; 99 replies keep it hidden and 100 show
                        // it.
                        commentReplyLimit.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<GetCommentsModel>> call, Throwable t) {
                // Uses the context field, so this toast relies on onCreateView or the constructor
                // having set it.
                new ToastMsg(context).toastIconError(context.getString(R.string.fetch_error));
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window's enter and exit animations come from the app style and are set before the
        // dialog is shown.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.dialog_mam;
        dialog.setOnShowListener(di -> {
            // Runs each time the dialog is shown. It finds the Material sheet container by its
            // library id; expanding it and skipping the collapsed state means dragging down hides
            // the sheet instead of stopping at the peek height.
            FrameLayout frameLayout = ((BottomSheetDialog) di).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (frameLayout != null) {
                BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setSkipCollapsed(true);
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once super.onStart has run. Full size, ADJUST_RESIZE (which keeps
        // the input above the keyboard) and a transparent background let the layout's own
        // background show.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
