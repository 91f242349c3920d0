/*
 * Fills one book row from a BookItemViewModel through four observed sources: the book field from
 * getBookData, the getSelfView field, the getBookStatus field and the getBookAuthor LiveData.
 * setViewModel and invalidateAll set bits that every group mask contains. Each change callback
 * sets only its own bit. executeBindings takes the flags, then for each dirty group it rereads
 * that source, registers its listener in the matching slot, and writes only the views that group
 * feeds. The row root's click handler combines getItemClickCommand with the getSelfView value.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewBindingAdapter;
import com.zalratec.vmnovel.ui.commonvm.BookItemViewModel;

/**
 * Binds one book row to BookItemViewModel. Dirty bits: 0x1 book field, 0x2 getSelfView field, 0x4
 * subtitle field, 0x8 getBookAuthor LiveData, 0x10 view model replaced, 0x20 full rebind.
 */
public class ItBookInfo3BindingImpl extends ItBookInfo3Binding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @androidx.annotation.Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // There are no included layouts. Ids 8 to 13 are views reached only by id, with no
    // expressions, making 14 slots in all.
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.view_top, 8);
    viewsWithIds.put(R.id.vc_container, 9);
    viewsWithIds.put(R.id.ll_book_num, 10);
    viewsWithIds.put(R.id.tv_book_num, 11);
    viewsWithIds.put(R.id.tag_free, 12);
    viewsWithIds.put(R.id.view_divider, 13);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x20.
   */
  private long dirtyFlags = -1;
  /**
   * Slot 0 of the mapped array, the row root. The click handler is attached to it.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  public ItBookInfo3BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // 14 is one more than the highest slot, 13. Slots 0 to 7 are the views with expressions, which
    // mapBindings finds by their layout tags rather than through viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }

  private ItBookInfo3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 observable slots for the registrations 0 to 3. Arguments follow the superclass order, not
    // slot order. For example, titleText is slot 5, summaryText is slot 2, and statusText is slot
    // 11, one of the id-only views that no expression writes.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[9]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[8]
        );
    // These tags were only needed by mapBindings to locate the bound views; clearing them leaves
    // each view's tag free.
    this.coverImage.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.authorText.setTag(null);
    this.categoryText.setTag(null);
    this.wordCountText.setTag(null);
    this.updateText.setTag(null);
    this.summaryText.setTag(null);
    // After the per-view tags are cleared, setRootTag stores this binding on the root so bind()
    // can find it again.
    setRootTag(root);
    // invalidate flags and rebind variables
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x20 alone is enough, because every group mask in executeBindings includes it.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            // True until executeBindings zeroes the flags. There are no included bindings whose
            // state would also need checking.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Starts as true and is set to false only on the else branch.
    boolean variableSet = true;
    // Only id 2 is accepted. Any other id returns false, so the caller knows the variable was not
    // applied.
    if (BR.viewModel == variableId) {
      setViewModel((com.zalratec.vmnovel.ui.commonvm.BookItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.commonvm.BookItemViewModel BookItemViewModel) {
    this.viewModel = BookItemViewModel;
    synchronized (this) {
        // 0x10 is in every group mask, so a new view model rereads all four sources and
        // re-registers their listeners.
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Several setViewModel calls before the pass runs collapse into one, because bits only
    // accumulate until executeBindings takes them.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the registration calls in executeBindings: 0 getBookData, 1 getSelfView, 2
    // getSubtitle, 3 getBookAuthor.
    switch (localFieldId) {
      case 0 :
        // Each handler ORs in its own bit and returns true only for BR._all, the id sent for a
        // whole-value change. Returning true makes the framework request a rebind.
        return onChangeBookField((ObservableField<Books.Book>) object, fieldId);
      case 1 :
        // Slot 1 holds the getSelfView() field, which is registered in the click group.
        return onChangeAuthorField((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeSubtitleField((ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    // Other slot numbers are ignored. Only slots 0 to 3 were allocated.
    return false;
  }
  private boolean onChangeBookField(ObservableField<Books.Book> BookField, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x1 is matched only by the 0x31 mask, so a new book reloads the cover and the four
          // book texts and nothing else.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAuthorField(ObservableField<java.lang.String> AuthorField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x2 appears only in 0x32, so a change here reruns just the click setter with the new
          // getSelfView value.
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitleField(ObservableField<java.lang.String> SubtitleField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x4 matches only 0x34, the group that reads getBookStatus.
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * This receives the getBookAuthor() LiveData registered in slot 3; its value ends up in
   * titleText.
   */
  private boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x8 matches only 0x38, which rereads the LiveData value and rewrites titleText.
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The locals below start as null. A group whose bit is clear leaves its values null, but its
    // views are not written either, since the write blocks use the same masks.
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during binding marks
      // a new pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String bookItemViewModelAuthorGet = null;
    ObservableField<java.lang.String> bookItemViewModelSubtitle = null;
    Books.Book bookItemViewModelBookGet = null;
    LiveData<java.lang.String> bookItemViewModelTitleLiveData = null;
    java.lang.String bookItemViewModelTitleLiveDataValue = null;
    java.lang.String bookItemViewModelBookGetBookCover = null;
    java.lang.String bookItemViewModelBookGetBookBrief = null;
    java.lang.String bookItemViewModelBookGetBookLevel = null;
    java.lang.String bookItemViewModelBookGetBookName = null;
    // Read once, so every group in this pass sees the same view model. A setViewModel that runs
    // meanwhile sets 0x10 again and schedules another pass.
    BookItemViewModel bookItemViewModel = this.viewModel;
    BindingCommand<View> bookItemViewModelItemClickCommand = null;
    java.lang.String bookItemViewModelBookGetCategoryName = null;
    ObservableField<java.lang.String> bookItemViewModelAuthor = null;
    java.lang.String bookItemViewModelSubtitleGet = null;
    ObservableField<Books.Book> bookItemViewModelBook = null;

    // 0x3f covers every bit, and each group below checks its own source plus 0x10 and 0x20. For
    // example, a subtitle change alone sets 0x4, which matches only 0x34, so only updateText is
    // rewritten.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Example: setViewModel sets 0x10, and 0x10 & 0x31 is nonzero. This group and the three
      // after it all run, and each one re-registers its source.
      if ((dirtyFlags & 0x31L) != 0) {

            if (bookItemViewModel != null) {
                // read bookItemViewModel.getBookData()
                bookItemViewModelBook = bookItemViewModel.getBookData();
            }
            // This runs even when the view model is null, so the old field's listener is dropped
            // rather than left firing.
            updateRegistration(0, bookItemViewModelBook);


            // A null field or a null book leaves all five strings null, and the cover and text
            // views below are then passed null.
            if (bookItemViewModelBook != null) {
                // read bookItemViewModel.getBookData().get()
                bookItemViewModelBookGet = bookItemViewModelBook.get();
            }


            if (bookItemViewModelBookGet != null) {
                // read bookItemViewModel.getBookData().get().book_cover
                bookItemViewModelBookGetBookCover = bookItemViewModelBookGet.book_cover;
                // read bookItemViewModel.getBookData().get().book_brief
                bookItemViewModelBookGetBookBrief = bookItemViewModelBookGet.book_brief;
                // read bookItemViewModel.getBookData().get().book_level
                bookItemViewModelBookGetBookLevel = bookItemViewModelBookGet.book_level;
                // read bookItemViewModel.getBookData().get().book_name
                bookItemViewModelBookGetBookName = bookItemViewModelBookGet.book_name;
                // read bookItemViewModel.getBookData().get().category_name
                bookItemViewModelBookGetCategoryName = bookItemViewModelBookGet.category_name;
            }
        }
      if ((dirtyFlags & 0x34L) != 0) {

            if (bookItemViewModel != null) {
                // read bookItemViewModel.getBookStatus()
                bookItemViewModelSubtitle = bookItemViewModel.getBookStatus();
            }
            // Slot 2 is re-registered even when the status field is null, which drops the listener
            // on a previous view model's field.
            updateRegistration(2, bookItemViewModelSubtitle);


            if (bookItemViewModelSubtitle != null) {
                // read bookItemViewModel.getBookStatus().get()
                bookItemViewModelSubtitleGet = bookItemViewModelSubtitle.get();
            }
        }
      if ((dirtyFlags & 0x38L) != 0) {

            if (bookItemViewModel != null) {
                // read bookItemViewModel.getBookAuthor()
                bookItemViewModelTitleLiveData = bookItemViewModel.getBookAuthor();
            }
            // LiveData is observed through the binding's lifecycle owner; with none set, value
            // changes never reach onChangeTitleLiveData.
            updateLiveDataRegistration(3, bookItemViewModelTitleLiveData);


            if (bookItemViewModelTitleLiveData != null) {
                // read bookItemViewModel.getBookAuthor().getValue()
                bookItemViewModelTitleLiveDataValue = bookItemViewModelTitleLiveData.getValue();
            }
        }
      // The click command and the getSelfView() value are reread together because both feed the
      // same click setter.
      if ((dirtyFlags & 0x32L) != 0) {



            if (bookItemViewModel != null) {
                // read bookItemViewModel.getSelfView()
                bookItemViewModelAuthor = bookItemViewModel.getSelfView();
                // read bookItemViewModel.getItemClickCommand()
                bookItemViewModelItemClickCommand = bookItemViewModel.getItemClickCommand();
            }
            // Only the getSelfView field is observed. The command is reread only when this group
            // runs for 0x2, 0x10 or 0x20.
            updateRegistration(1, bookItemViewModelAuthor);


            if (bookItemViewModelAuthor != null) {
                // read bookItemViewModel.getSelfView().get()
                bookItemViewModelAuthorGet = bookItemViewModelAuthor.get();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {
        // Views take book fields under other names: authorText gets category_name, categoryText
        // gets book_level, wordCountText gets book_brief, and summaryText gets book_name.
        ImageBindingAdapter.loadImage(this.coverImage, bookItemViewModelBookGetBookCover, 0);
        // Null strings from a null view model, field or book reach these setters as null and clear
        // the texts.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, bookItemViewModelBookGetCategoryName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, bookItemViewModelBookGetBookLevel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordCountText, bookItemViewModelBookGetBookBrief);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, bookItemViewModelBookGetBookName);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // The last argument is getSelfView().get(), so a change to that field alone (0x2)
        // reapplies the click setter.
        ViewBindingAdapter.onClickCommand(this.rootLayout, bookItemViewModelItemClickCommand, false, bookItemViewModelAuthorGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // titleText shows the getBookAuthor LiveData value read in this pass. A LiveData that
        // holds no value yet gives null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bookItemViewModelTitleLiveDataValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // statusText (slot 11) is never written here. The getBookStatus value goes to updateText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateText, bookItemViewModelSubtitleGet);
    }
  }
}
