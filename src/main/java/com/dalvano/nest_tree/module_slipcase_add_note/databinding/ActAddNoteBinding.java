/*
 * Binds the views of the act_add_note layout to typed final fields, so callers need no id lookups
 * of their own. The inflate overloads build the view tree and hand it to bind, which looks up each
 * of the fifteen required views by id and casts it to its declared type. The first id that is not
 * found stops the lookups and becomes a NullPointerException naming that resource. A layout
 * missing any of these views therefore fails at bind time rather than when a field is first used.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.MaskableImageView;
import com.dalvano.nest_tree.widget_ui.XQJustifyTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActAddNoteBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etIdeaContent;

  @NonNull
  public final AppCompatEditText etPagerNumber;

  @NonNull
  public final MaskableImageView ivAddBook;

  @NonNull
  public final AppCompatImageView ivBookConver;

  @NonNull
  public final LinearLayout llBookInfo;

  @NonNull
  public final LinearLayout llPreviewPictureContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvAppTermTxt;

  @NonNull
  public final AppCompatTextView tvBookAuthor;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvBookPress;

  @NonNull
  public final AppCompatTextView tvBookPubDate;

  @NonNull
  public final XQJustifyTextView tvOcrContent;

  @NonNull
  public final AppCompatTextView tvPageEndTag;

  @NonNull
  public final AppCompatTextView tvPageStartTag;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActAddNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etIdeaContent, @NonNull AppCompatEditText etPagerNumber,
      @NonNull MaskableImageView ivAddBook, @NonNull AppCompatImageView ivBookConver,
      @NonNull LinearLayout llBookInfo, @NonNull LinearLayout llPreviewPictureContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvAppTermTxt,
      @NonNull AppCompatTextView tvBookAuthor, @NonNull AppCompatTextView tvBookName,
      @NonNull AppCompatTextView tvBookPress, @NonNull AppCompatTextView tvBookPubDate,
      @NonNull XQJustifyTextView tvOcrContent, @NonNull AppCompatTextView tvPageEndTag,
      @NonNull AppCompatTextView tvPageStartTag) {
    this.rootView = rootView;
    this.etIdeaContent = etIdeaContent;
    this.etPagerNumber = etPagerNumber;
    this.ivAddBook = ivAddBook;
    this.ivBookConver = ivBookConver;
    this.llBookInfo = llBookInfo;
    this.llPreviewPictureContainer = llPreviewPictureContainer;
    this.refreshLayout = refreshLayout;
    this.tvAppTermTxt = tvAppTermTxt;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPubDate = tvBookPubDate;
    this.tvOcrContent = tvOcrContent;
    this.tvPageEndTag = tvPageEndTag;
    this.tvPageStartTag = tvPageStartTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the binding decides about attaching itself. The
    // parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.act_add_note, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids. The root itself must be a RelativeLayout,
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActAddNoteBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, the loop breaks out with its id.
    int id;
    // Each check sets id before its lookup, so when break leaves this labelled block, id still
    // holds the id that was not found. For example, if tv_book_name is absent, the lookups stop
    // there, the later ids are never searched, and tv_book_name is the name reported.
    missingId: {
      id = R.id.et_idea_content;
      AppCompatEditText etIdeaContent = (AppCompatEditText) rootView.findViewById(id);
      if (etIdeaContent == null) {
        break missingId;
      }

      id = R.id.et_pager_number;
      AppCompatEditText etPagerNumber = (AppCompatEditText) rootView.findViewById(id);
      if (etPagerNumber == null) {
        break missingId;
      }

      id = R.id.iv_add_book;
      // findViewById matches by id only. A view of a different class under this id makes the cast
      // throw ClassCastException instead of producing the missing-id error.
      MaskableImageView ivAddBook = (MaskableImageView) rootView.findViewById(id);
      if (ivAddBook == null) {
        break missingId;
      }

      id = R.id.iv_book_conver;
      AppCompatImageView ivBookConver = (AppCompatImageView) rootView.findViewById(id);
      if (ivBookConver == null) {
        break missingId;
      }

      id = R.id.ll_book_info;
      LinearLayout llBookInfo = (LinearLayout) rootView.findViewById(id);
      if (llBookInfo == null) {
        break missingId;
      }

      id = R.id.ll_preview_picture_container;
      LinearLayout llPreviewPictureContainer = (LinearLayout) rootView.findViewById(id);
      if (llPreviewPictureContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_term_txt;
      AppCompatTextView tvAppTermTxt = (AppCompatTextView) rootView.findViewById(id);
      if (tvAppTermTxt == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      AppCompatTextView tvBookAuthor = (AppCompatTextView) rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = (AppCompatTextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_press;
      AppCompatTextView tvBookPress = (AppCompatTextView) rootView.findViewById(id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tv_book_pub_date;
      AppCompatTextView tvBookPubDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvBookPubDate == null) {
        break missingId;
      }

      id = R.id.tv_ocr_content;
      // Same pattern for the custom text view type: a view of another class under tv_ocr_content
      // fails in the cast, not in the null check.
      XQJustifyTextView tvOcrContent = (XQJustifyTextView) rootView.findViewById(id);
      if (tvOcrContent == null) {
        break missingId;
      }

      id = R.id.tv_page_end_tag;
      AppCompatTextView tvPageEndTag = (AppCompatTextView) rootView.findViewById(id);
      if (tvPageEndTag == null) {
        break missingId;
      }

      id = R.id.tv_page_start_tag;
      AppCompatTextView tvPageStartTag = (AppCompatTextView) rootView.findViewById(id);
      if (tvPageStartTag == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast relies on the layout's top
      // element being a RelativeLayout.
      return new ActAddNoteBinding((RelativeLayout) rootView, etIdeaContent, etPagerNumber,
          ivAddBook, ivBookConver, llBookInfo, llPreviewPictureContainer, refreshLayout,
          tvAppTermTxt, tvBookAuthor, tvBookName, tvBookPress, tvBookPubDate, tvOcrContent,
          tvPageEndTag, tvPageStartTag);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract on every field: no binding is ever returned with a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
