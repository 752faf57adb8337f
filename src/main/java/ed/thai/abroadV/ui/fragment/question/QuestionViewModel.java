/*
 * Feeds a paged FAQ list to a list view. LivePagedListBuilder asks FaqDataSourceFactory for a
 * source, which fetches 1-based pages of PER_PAGE items through the blocking loadData. The factory
 * keeps the source it hands out in mDataSource. refreshCommand invalidates that source, so the
 * builder makes a new one and starts again from the first page. isFreshEnable is raised for the
 * refresh and cleared when the first page finishes.
 */
package ed.thai.abroadV.ui.fragment.question;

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

import command.BindingAction;
import command.BindingCommand;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.FaqBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionViewModel extends BaseViewModel<DataRepository> {
    //Adapter
    public ItemBinding<QuestionItemViewModel> itemRoomBinding = ItemBinding.of((itemBinding,position,item) -> itemBinding.set(BR.viewModel, R.layout.item_faq));
    //每页数量
    public static final int PER_PAGE = 10;
    PagedList.Config config = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)  //是否显示占位符
            .setPageSize(PER_PAGE)     //分页加载的数量
            .setPrefetchDistance(2) //距离屏幕2个item时开始加载下一页
            .setInitialLoadSizeHint(PER_PAGE)  //初始化加载的数量
            .build();
    /**
     * 一次性刷新设置
     */
    public ObservableField<Boolean> isFreshEnable = new ObservableField<>(false);
    /**
     * Built once with the view model; each invalidation of the current source makes this LiveData
     * emit a new list from a new source.
     */
    public LiveData<PagedList<QuestionItemViewModel>> pagedList = new LivePagedListBuilder<>(new FaqDataSourceFactory(), config).build();
    /**
     * Items are matched by identity, so after a refresh every row counts as a new item, since each
     * load creates new item view models.
     */
    public DiffUtil.ItemCallback<QuestionItemViewModel> mDiffCallback = new DiffUtil.ItemCallback<QuestionItemViewModel>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull QuestionItemViewModel oldItem, @NonNull QuestionItemViewModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull QuestionItemViewModel oldItem, @NonNull QuestionItemViewModel newItem) {
            return oldItem == newItem;
        }

    };
    /**
     * Null until the factory's first create(), which runs once pagedList is observed;
     * refreshCommand needs it set.
     */
    private FaqPositionalDataSource mDataSource;

    public QuestionViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 下拉刷新的命令
     */
    public BindingCommand<Void> refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mDataSource.invalidate();
            isFreshEnable.set(true);
        }
    });

    /**
     * Blocks until the server answers; pages are numbered from 1 and always request PER_PAGE
     * items.
     */
    private FaqBean loadData(int page) {
        return HttpWrapper.getFaq(page, PER_PAGE);
    }

    /**
     * 展示列表
     */
    public class FaqPositionalDataSource extends PositionalDataSource<QuestionItemViewModel> {

        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<QuestionItemViewModel> callback) {

            List<QuestionItemViewModel> list = new ArrayList<>();

            FaqBean faqBean = loadData(1);



            if (null != faqBean && faqBean.getResult() != null && !faqBean.getResult().isEmpty()) {
                List<FaqBean.ResultBean> result = faqBean.getResult();
                for (FaqBean.ResultBean resultBean : result
                ) {
                    list.add(new QuestionItemViewModel(QuestionViewModel.this, resultBean));
                }
            }
            // The list can only be non-empty when faqBean was non-null. Only then is the callback
            // called, with 0 as the first item's position and the server's total count, which sets
            // how far later loadRange calls reach.
            if (!list.isEmpty()) {
                callback.onResult(list, 0, faqBean.getTotalCount());//0代表起始索引
            }
            // Cleared whether or not data came back, ending the refresh state set by
            // refreshCommand.
            isFreshEnable.set(false);
        }


        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<QuestionItemViewModel> callback) {
            List<QuestionItemViewModel> list = new ArrayList<>();
            int startPosition = params.startPosition;
            int loadSize = params.loadSize;
            int page = 1;
            // Maps an item position to a 1-based page: start 10 with load size 10 gives page 2,
            // while a start of 25 gives 2 + 2, page 4.
            if (startPosition % loadSize != 0) {
                page = 2 + startPosition / loadSize;
            } else {
                page = 1 + startPosition / loadSize;
            }

            FaqBean faqBean = loadData(page);

            if (faqBean != null && faqBean.getResult() != null && !faqBean.getResult().isEmpty()) {
                List<FaqBean.ResultBean> result = faqBean.getResult();
                for (FaqBean.ResultBean resultBean : result
                ) {
                    list.add(new QuestionItemViewModel(QuestionViewModel.this, resultBean));
                }
            }
            // An empty or failed page leaves the callback uncalled.
            if (!list.isEmpty()) {
                callback.onResult(list);
            }

        }
    }

    public class FaqDataSourceFactory extends DataSource.Factory<Integer, QuestionItemViewModel> {
        @Override
        public DataSource<Integer, QuestionItemViewModel> create() {
            // Reuses the current source while it is valid and makes a new one after invalidation,
            // so mDataSource points at the source in use.
            if (mDataSource == null || mDataSource.isInvalid()) {
                mDataSource = new FaqPositionalDataSource();
            }
            return mDataSource;
        }
    }
}
