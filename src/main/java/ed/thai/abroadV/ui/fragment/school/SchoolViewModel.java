/*
 * Supplies a paged list of school rows, fetched 10 per request for the country set by setData.
 * PagedFactory hands the paging library a SchoolDataSource and keeps it in mDataSource until it is
 * invalidated. loadInitial fetches page 1 and reports the server's total count. loadRange turns a
 * list position into a page number, and both go through loadData. refreshCommand invalidates the
 * current source, which makes the list request a fresh one from the factory. It also raises
 * isFreshEnable, which loadInitial clears when it finishes.
 */
package ed.thai.abroadV.ui.fragment.school;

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

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.CountryBean;
import ed.thai.libcoremodel.entity.SchoolListBean;

import command.BindingAction;
import command.BindingCommand;

import java.util.ArrayList;
import java.util.List;

public class SchoolViewModel extends BaseViewModel<DataRepository> {

    /**
     * Used both as the request size and in the paging config. loadRange's page arithmetic relies
     * on the paging library's loadSize matching it.
     */
    public static final int PER_PAGE = 10;

    /**
     * True from refreshCommand until the next loadInitial finishes.
     */
    public ObservableField<Boolean> isFreshEnable = new ObservableField<>(false);

    /**
     * Kept so refreshCommand can invalidate it; PagedFactory replaces it only once it is invalid.
     */
    private SchoolDataSource mDataSource;

    private CountryBean mCountryBean;

    /**
     * Every row, whatever its position, uses the school_item layout bound through its viewModel
     * variable.
     */
    public ItemBinding<SchoolItemViewModel> itemRoomBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(BR.viewModel, R.layout.school_item));

    /**
     * With placeholders off, the list holds only loaded rows. A prefetch distance of 2 requests
     * the next page when the user is within 2 rows of the end.
     */
    PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(false)
            .setPageSize(SchoolViewModel.PER_PAGE).setPrefetchDistance(2)
            .setInitialLoadSizeHint(SchoolViewModel.PER_PAGE).build();
    /**
     * Loading starts when the LiveData becomes active, not at construction, so setData can still
     * run first.
     */
    public LiveData<PagedList<SchoolItemViewModel>> pagedList = new LivePagedListBuilder<>(new PagedFactory(), config).build();

    public DiffUtil.ItemCallback<SchoolItemViewModel> mDiffCallback = new DiffUtil.ItemCallback<SchoolItemViewModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull SchoolItemViewModel oldItem, @NonNull SchoolItemViewModel newItem) {
            // Compares instances by identity, so rows created again after a refresh never count as
            // the same item.
            return oldItem == newItem;
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull SchoolItemViewModel oldItem, @NonNull SchoolItemViewModel newItem) {
            return oldItem.equals(newItem);
        }
    };

    public BindingCommand<Void> refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Invalidation makes the paged list call PagedFactory.create again, which builds a new
            // source that starts from page 1.
            mDataSource.invalidate();
            isFreshEnable.set(true);
        }
    });

    public UiEvents uc = new UiEvents();

    public SchoolViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void setData(CountryBean countryBean) {
        this.mCountryBean = countryBean;
    }

    /**
     * A country id of 0 selects the all-schools request; any other id filters by country. The
     * calls block and run on the paging library's background loading thread.
     */
    private SchoolListBean loadData(int page) {
        if (mCountryBean.getId() == 0) {
            return HttpWrapper.getAllSchool(page, PER_PAGE);
        }
        return HttpWrapper.getSchool(mCountryBean.getId(), page, PER_PAGE);
    }

    public class SchoolDataSource extends PositionalDataSource<SchoolItemViewModel> {

        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<SchoolItemViewModel> callback) {
            List<SchoolItemViewModel> items = new ArrayList<>();

            SchoolListBean schoolListBean = loadData(1);
            if (schoolListBean != null && schoolListBean.getResult() != null && !schoolListBean.getResult().isEmpty()) {
                for (SchoolListBean.ResultBean bean : schoolListBean.getResult()) {
                    items.add(new SchoolItemViewModel(SchoolViewModel.this, bean));
                }
            }
            // Rows are delivered only when the response had any. Position 0 and the server's total
            // count size the positional list.
            if (!items.isEmpty()) {
                callback.onResult(items, 0, schoolListBean.getTotalCount());
            }
            // Cleared whether or not data arrived, which ends the refresh state started by
            // refreshCommand.
            isFreshEnable.set(false);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<SchoolItemViewModel> callback) {
            List<SchoolItemViewModel> items = new ArrayList<>();
            int startPosition = params.startPosition;
            int loadSize = params.loadSize;
            // pages are numbered from 1
            int page;
            // Worked case with loadSize 10: startPosition 10 gives 10/10+1 = page 2. startPosition
            // 15 is not aligned, so it gives 15/10+2 = page 3.
            if (startPosition % loadSize != 0) {
                page = (startPosition / loadSize) + 2;
            } else {
                page = (startPosition / loadSize) + 1;
            }
            SchoolListBean schoolListBean = loadData(page);
            if (schoolListBean != null && schoolListBean.getResult() != null && !schoolListBean.getResult().isEmpty()) {
                for (SchoolListBean.ResultBean bean : schoolListBean.getResult()) {
                    items.add(new SchoolItemViewModel(SchoolViewModel.this, bean));
                }
            }
            if (!items.isEmpty()) {
                // No total is passed here; range results fill the positions requested in params.
                callback.onResult(items);
            }
        }
    }

    public class PagedFactory extends DataSource.Factory<Integer, SchoolItemViewModel> {
        @Override
        public DataSource<Integer, SchoolItemViewModel> create() {
            // Returns the same source while it is valid, so only invalidation produces a new one.
            if (mDataSource == null || mDataSource.isInvalid()) {
                mDataSource = new SchoolDataSource();
            }
            return mDataSource;
        }
    }

    public static class UiEvents {
        /**
         * Not raised anywhere in this class.
         */
        public SingleLiveEvent<Integer> pageEvent = new SingleLiveEvent<>();
    }
}
