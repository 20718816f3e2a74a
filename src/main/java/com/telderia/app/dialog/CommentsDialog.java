/*
 * A bottom sheet lists the comments for one item page by page and lets a logged-in user post a
 * comment, optionally marked as a spoiler. The constructor stores the title and id as arguments;
 * onCreateView reads them into title and id_2, builds the list and loads page 1. A scroll listener
 * asks getComments for the next page when the list reaches its bottom, guarded by isLoading and
 * finishedcommentlist, and a page shorter than 20 marks the end. Posting goes through
 * handleCommentSubmit and addComment, which on success empties the list and reloads from page 1.
 * onCreateDialog and onStart open the sheet expanded, full-window and resizing for the keyboard.
 */
package com.telderia.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.activity.LoginActivity;
import com.telderia.app.adapters.CommentsAdapter;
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
public class CommentsDialog extends BottomSheetDialogFragment {

    /**
     * Used only to build the header text.
     */
    private String title;
    private RecyclerView rvComment;
    private EditText etComment;
    private ImageView btnComment;
    private ImageView imageViewClose;
    private ImageView imageViewEmpty;
    private ProgressBar progressSendComment;
    private ProgressBar progressComment;
    private TextView dialogCount;
    private PrefManager prf;
    /**
     * Read at submit time: checked sends spoiler flag 1, unchecked sends 0.
     */
    SwitchCompat spoil;

    /**
     * Set only by the scroll listener before it requests a page, and cleared by both getComments
     * callbacks; it keeps a second scroll to the bottom from sending an overlapping page request.
     */
    private boolean isLoading = false;
    /**
     * The last page asked for. It starts at 1 because onCreateView loads page 1 directly, so the
     * first scroll to the bottom asks for page 2.
     */
    private int commentPage = 1;

    /**
     * Shared with CommentsAdapter; pages are appended in the order their responses arrive, and
     * only a successful post clears it.
     */
    private final List<GetCommentsModel> listComment = new ArrayList<>();

    /**
     * Becomes true once a page returns fewer than 20 comments, which stops scroll paging; only a
     * successful post resets it.
     */
    boolean finishedcommentlist = false;

    /** For the system, which rebuilds the dialog from its saved arguments. */
    public CommentsDialog() {
    }

    /**
     * The title and id go in the arguments, so a rebuilt dialog keeps them; onCreateView reads them
     * back before it fetches page 1 with the id.
     */
    public CommentsDialog(String title, String id) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("id", id);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        // requireArguments() throws if the no-argument constructor was used and nothing set
        // arguments.
        title = requireArguments().getString("title");
        // id_2 is declared further down; it is both the id sent with each page request and the id
        // a new comment is posted to.
        id_2 = requireArguments().getString("id");

        rvComment = view.findViewById(R.id.allcomments);
        etComment = view.findViewById(R.id.et_comment);
        btnComment = view.findViewById(R.id.btn_comment);
        progressSendComment = view.findViewById(R.id.sendcomment);
        progressComment = view.findViewById(R.id.progress_comment);
        dialogCount = view.findViewById(R.id.dialog_count);
        imageViewClose = view.findViewById(R.id.image_view_comment_dialog_close);
        imageViewEmpty = view.findViewById(R.id.image_view_comment_dialog_empty);
        spoil = view.findViewById(R.id.spoil);
        prf = new PrefManager(requireActivity());

        // A fixed prefix followed by the title; a missing title is concatenated as the text
        // "null".
        dialogCount.setText("نظرات " + title);

        setupRecyclerView();

        // Fetched without touching isLoading or commentPage; commentPage already holds 1, so
        // scroll paging continues at page 2.
        getComments(1);

        btnComment.setOnClickListener(v -> handleCommentSubmit());
        imageViewClose.setOnClickListener(view1 -> dismiss());

        return view;
    }

    private void setupRecyclerView() {
        // The adapter is given listComment itself, so getComments only has to append and notify.
        commentsAdapter = new CommentsAdapter(requireContext(), listComment);
        LinearLayoutManager linearLayoutComment = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        rvComment.setLayoutManager(linearLayoutComment);
        rvComment.setAdapter(commentsAdapter);

        // Load the next page when the list is scrolled to the bottom
        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when nothing lies below, including when the list
                // is too short to scroll. Example: page 1 returned 20 comments, so the list is not
                // finished, and reaching the bottom requests page 2.
                if (!finishedcommentlist && !recyclerView.canScrollVertically(1)) {
                    if (!isLoading) {
                        // The page number advances before the request is sent; a failed request
                        // moves it back, so the same page is asked for again.
                        commentPage++;
                        isLoading = true;
                        progressComment.setVisibility(View.VISIBLE);
                        getComments(commentPage);
                    }
                }
            }
        });
    }

    /**
     * Checks in order: not logged in opens LoginActivity with an error toast; empty text shows an
     * error; otherwise the comment is posted. Text made only of spaces passes the isEmpty test.
     */
    private void handleCommentSubmit() {
        if (!prf.getBoolean("LOGGED")) {
            startActivity(new Intent(requireContext(), LoginActivity.class));
            new ToastMsg(requireContext()).toastIconError(getString(R.string.login_first));
        } else if (etComment.getText().toString().isEmpty()) {
            new ToastMsg(requireContext()).toastIconError(getString(R.string.comment_empty));
        } else {
            String comments = etComment.getText().toString();
            if (spoil.isChecked()){
                addComment(id_2 , prf.getString("USER_COLUMN_USER_ID"), comments  , 1);
            }else {
                addComment(id_2 , prf.getString("USER_COLUMN_USER_ID"), comments , 0);
            }

            // Show progress
            btnComment.setVisibility(View.GONE);
            // The request is already queued at this point; both addComment callbacks bring the
            // button back and hide this progress bar.
            progressSendComment.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Created in setupRecyclerView and null before that; getComments relies on it when it
     * notifies.
     */
    private CommentsAdapter commentsAdapter ;

    /**
     * Spoiler is 0 or 1, as chosen by handleCommentSubmit, and the device's ANDROID_ID is sent
     * with every comment.
     */
    private void addComment(String videoId, String userId, String comments, int Spoiler) {
        String android_id = Settings.Secure.getString(MyAppClass.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Retrofit retrofit = RetrofitClient.getRetrofitInstance();
        CommentApi commentApi = retrofit.create(CommentApi.class);
        Call<PostCommentModel> call = commentApi.postComment("YOUR_API_KEY", videoId, userId, comments, Spoiler ,android_id);

        call.enqueue(new Callback<PostCommentModel>() {
            @Override
            public void onResponse(@NonNull Call<PostCommentModel> call, @NonNull final Response<PostCommentModel> response) {
                // "success".equals(...) keeps a null status from throwing and sends it to the
                // error branch.
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    rvComment.removeAllViews();
                    // The list is hidden while it reloads; getComments shows it again with the
                    // layout animation when page 1 arrives non-empty, which after a post includes
                    // the new comment.
                    rvComment.setVisibility(View.GONE);
                    rvComment.clearAnimation();
                    listComment.clear();
                    // Resetting to page 1, and the end of the list, makes scroll paging continue
                    // from page 2 after the refetch.
                    commentPage = 1;
                    finishedcommentlist = false;
                    getComments(commentPage);
                    etComment.setText("");
                    new ToastMsg(MyAppClass.getContext()).toastIconSuccess(response.body().getMessage());
                } else if (response.body() != null) {
                    new ToastMsg(MyAppClass.getContext()).toastIconError(response.body().getMessage());
                } else {
                    new ToastMsg(MyAppClass.getContext()).toastIconError(MyAppClass.getContext().getString(R.string.error_toast));
                }
                // Hide progress
                btnComment.setVisibility(View.VISIBLE);
                progressSendComment.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<PostCommentModel> call, Throwable t) {
                new ToastMsg(MyAppClass.getContext()).toastIconError(t.getMessage());
                // Hide progress on failure
                btnComment.setVisibility(View.VISIBLE);
                progressSendComment.setVisibility(View.GONE);
            }
        });
    }
   /**
    * Filled from the arguments in onCreateView and read by getComments and handleCommentSubmit.
    */
   public String id_2 ;

    /**
     * Appends the page to listComment. A page of fewer than 20 marks the end: if page 2 returns 7
     * comments, the list grows by 7, finishedcommentlist becomes true and later scrolls send
     * nothing.
     */
    public void getComments(final int page) {
        Retrofit retrofit = RetrofitClient.getRetrofitInstance();
        CommentApi api = retrofit.create(CommentApi.class);
        Call<List<GetCommentsModel>> call = api.getnumberComments("YOUR_API_KEY", id_2, page);

        call.enqueue(new Callback<List<GetCommentsModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<GetCommentsModel>> call, @NonNull final Response<List<GetCommentsModel>> response) {
                if (response.code() == 200) {
                    // An empty page also counts as the end; it adds nothing to the list.
                    if (response.body().size() == 0) {
                        finishedcommentlist = true;
                    } else if (response.body().size() < 20) {
                        finishedcommentlist = true;
                    }
                    listComment.addAll(response.body());
                    commentsAdapter.notifyDataSetChanged();
                    // The empty image depends on the combined list, not on this page, and is hidden
                    // again once the list has comments (after the first one is posted).
                    if (listComment.size() == 0) {
                        imageViewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        imageViewEmpty.setVisibility(View.GONE);
                    }
                    // Only page 1 reveals the list and plays its layout animation; later pages are
                    // appended to a list that is already visible.
                    if (page == 1) {
                        if (listComment.size() != 0) {
                            rvComment.setVisibility(View.VISIBLE);
                            rvComment.startLayoutAnimation();
                        }
                    }
                }
                // Hide progress
                isLoading = false;
                progressComment.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<List<GetCommentsModel>> call, Throwable t) {
                // isLoading is also cleared on failure, so reaching the bottom again can send a
                // new request for the same page.
                if (commentPage == page) commentPage--;
                isLoading = false;
                progressComment.setVisibility(View.GONE);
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
            // Runs on each show. It expands the Material sheet container found by its library id
            // and skips the collapsed state, so dragging down hides the sheet instead of leaving
            // it at peek height.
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
        // Once super.onStart has run, the window is made full size, resizes for the keyboard, and
        // gets a transparent background so the layout draws its own.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
