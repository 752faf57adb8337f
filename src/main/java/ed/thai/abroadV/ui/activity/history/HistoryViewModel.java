/*
 * Supplies a paged list of collection or history entries and deletes entries from it. pagedList is
 * built from HistoryDataSourceFactory, which reuses mDataSource until it is invalidated.
 * refreshCommand and each successful deletion invalidate it, so the next source reloads from page
 * 1. Each page is fetched synchronously through loadListData, which also stores the server's total
 * in count for the initial load. setData must run first, because loading and deleting compare
 * mType with the collections string.
 */
package ed.thai.abroadV.ui.activity.history;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.DiffUtil;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.dialog.delete.DeleteDialog;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.HistoryBean;

import rx.RxSchedulers;
import command.BindingAction;
import command.BindingCommand;

import java.util.ArrayList;
import java.util.List;

public class HistoryViewModel extends ToolbarViewModel<DataRepository> {
    private String mType;
    /**
     * Holds the refresh indicator state: true when a refresh is requested, and false once an
     * initial load finishes, whether or not it returned rows.
     */
    public ObservableField<Boolean> isFreshEnable = new ObservableField<>(false);
    /**
     * Every row uses the history_item layout, with its HistoryItemViewModel bound to the viewModel
     * variable.
     */
    public ItemBinding<HistoryItemViewModel> itemRoomBinding = ItemBinding.of((binding, position, item) -> binding.set(BR.viewModel, R.layout.history_item));
    public static final int PER_PAGE = 10;
    /**
     * Must stay above pagedList because field initializers run in order, and placed below it the
     * builder would get a null config. Pages hold 10 items, have no placeholders, and the next
     * page is fetched when 2 items remain.
     */
    PagedList.Config config = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PER_PAGE).setPrefetchDistance(2).setInitialLoadSizeHint(PER_PAGE)
            .build();
    /**
     * Total item count from the most recently fetched page. loadInitial reports it as the list
     * size.
     */
    private int count;
    
    /**
     * Invalidating the current data source makes this LiveData ask the factory for a new one and
     * emit a fresh list.
     */
    public LiveData<PagedList<HistoryItemViewModel>> pagedList = new LivePagedListBuilder<Integer, HistoryItemViewModel>(new HistoryDataSourceFactory(), config).build();
    private HistoryPositionalDataSource mDataSource;

    public HistoryViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Identity decides whether two rows are the same item, and equals decides whether their
     * contents changed.
     */
    public DiffUtil.ItemCallback<HistoryItemViewModel> mDiffCallback = new  DiffUtil.ItemCallback<HistoryItemViewModel>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull HistoryItemViewModel oldItem, @NonNull HistoryItemViewModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull HistoryItemViewModel oldItem, @NonNull HistoryItemViewModel newItem) {
            return oldItem == newItem;
        }
    };
    public BindingCommand<Void> refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Invalidation discards the current source, so the factory creates a new one that
            // starts again at page 1.
            getDataSource(HistoryViewModel.this).invalidate();
            isFreshEnable.set(true);
        }
    });


    public void setData(String type) {
        mType = type;
        setTitleText(type);
    }


    private HistoryBean loadData(int currPage) {
        if (mType.equals(Utils.getApp().getString(R.string.mycollects))) {
            return HttpWrapper.getCollege(currPage, PER_PAGE);
        } else {
            return HttpWrapper.getHistory(currPage, PER_PAGE);
        }
    }

    /**
     * Fetches one page synchronously from the collections or history endpoint and wraps each
     * result entry in a row view model. A null or empty result gives an empty list, but count is
     * still updated from the response's total.
     */
    private List<HistoryItemViewModel> loadListData(int currPage) {
        List<HistoryItemViewModel> itemList = new ArrayList<>();
        if (mType.equals(Utils.getApp().getString(R.string.mycollects))) {
            HistoryBean collect = HttpWrapper.getCollege(currPage, PER_PAGE);
            if (collect.getResult() != null && !collect.getResult().isEmpty()) {
                for (HistoryBean.ResultBean bean : collect.getResult()) {
                    HistoryItemViewModel itemModel = new HistoryItemViewModel(this, bean);
                    itemList.add(itemModel);
                }
            }
            count = collect.getTotalCount();
        } else {
            HistoryBean history = HttpWrapper.getHistory(currPage, PER_PAGE);
            if (history.getResult() != null && !history.getResult().isEmpty()) {
                for (HistoryBean.ResultBean bean : history.getResult()) {
                    HistoryItemViewModel itemModel = new HistoryItemViewModel(this, bean);
                    itemList.add(itemModel);
                }
            }
            count = history.getTotalCount();
        }
        return itemList;
    }

    public class HistoryDataSourceFactory extends DataSource.Factory<Integer, HistoryItemViewModel>{
        @NonNull
        @Override
        public DataSource<Integer, HistoryItemViewModel> create() {
            // Returns the same source until it is missing or invalidated. Each new source is
            // stored in mDataSource so that refresh and delete can invalidate it later.
            if (getDataSource(HistoryViewModel.this) == null || getDataSource(HistoryViewModel.this).isInvalid()) {
                setDataSource(HistoryViewModel.this, new HistoryPositionalDataSource());
            }
            return getDataSource(HistoryViewModel.this);
        }
    }

    public class HistoryPositionalDataSource extends PositionalDataSource<HistoryItemViewModel> {
        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<HistoryItemViewModel> callback) {
            // Always loads page 1, whatever position or size was requested.
            List<HistoryItemViewModel> list = loadListPage(HistoryViewModel.this, 1);
            if (!list.isEmpty()) {
                // Position 0 plus the server total tells the list how many rows exist. With no
                // rows, the callback is not invoked.
                callback.onResult(list, 0, getCount(HistoryViewModel.this));
            }
            isFreshEnable.set(false);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<HistoryItemViewModel> callback) {
            int startPosition = params.startPosition;//不是页码，是位置
            int loadSize = params.loadSize;//等于PER_PAGE，但是最后一页不一定，所以不能直接等于页码
            // Examples: start 10 with size 10 leaves no remainder, so the page is 10 / 10 + 1 = 2.
            // Start 25 with size 10 leaves a remainder, so the page is 25 / 10 + 2 = 4.
            int currPage = startPosition % loadSize != 0 ? startPosition / loadSize + 2 : startPosition / loadSize + 1;//页码从1开始，开始位置不在整页边界时取下一页
            List<HistoryItemViewModel> list = loadListPage(HistoryViewModel.this, currPage);
            // An empty page leaves the callback uncalled.
            if (!list.isEmpty()) {
                callback.onResult(list);
            }
        }
    }

    public void delete(HistoryBean.ResultBean bean) {
        // The dialog is built with the current type and shown on the top activity. The deletion
        // runs only when its callback fires.
        final DeleteDialog dialog = DeleteDialog.newInstance(mType);
        dialog.init(ActivityUtils.getTopActivity());
        dialog.show();
        dialog.setCallback(() -> deleteItem(bean));
    }

    public void deleteItem(HistoryBean.ResultBean bean) {
        // Uses the same type check as loading, so a delete always targets the kind of list being
        // shown.
        if (mType.equals(Utils.getApp().getString(R.string.mycollects))) {
            deleteCollect(bean);
        } else {
            deleteHistory(bean);
        }
    }

    /**
     * On success the list reloads, and the "collect" message is sent. On error, only the message
     * is passed to LogUtils.e.
     */
    private void deleteCollect(HistoryBean.ResultBean bean) {
        addSubscribe(HttpWrapper.deleteCollege(bean.getId()).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    getDataSource(HistoryViewModel.this).invalidate();
                    Messenger.getDefault().sendNoMsg("collect");
                }, e -> LogUtils.e(e.getMessage())));
    }

    /**
     * Works like deleteCollect: on success the list reloads and the history message is sent, and
     * on error only the message is logged.
     */
    private void deleteHistory(HistoryBean.ResultBean bean) {
        addSubscribe(HttpWrapper.deleteHistory(bean.getId()).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    getDataSource(HistoryViewModel.this).invalidate();
                    Messenger.getDefault().sendNoMsg("history");
                }, e -> LogUtils.e(e.getMessage())));
    }

    /**
     * These static accessors let the inner data-source classes reach the view model's private
     * state.
     */
    public static int getCount(HistoryViewModel viewModel) {
        return viewModel.count;
    }

    public static HistoryPositionalDataSource getDataSource(HistoryViewModel viewModel) {
        return viewModel.mDataSource;
    }

    public static void setDataSource(HistoryViewModel viewModel, HistoryPositionalDataSource ds) {
        viewModel.mDataSource = ds;
    }

    public static List<HistoryItemViewModel> loadListPage(HistoryViewModel viewModel, int currPage) {
        return viewModel.loadListData(currPage);
    }
}
