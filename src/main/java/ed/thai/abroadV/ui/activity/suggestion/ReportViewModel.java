/*
 * Backs the report form. It holds two-way fields for the contact and description text, a fixed
 * list of complaint types whose first entry is a prompt, and the spinner's arrow drawable. Picking
 * an entry stores that entry's position in the list. The submit command closes the screen through
 * the finish event.
 */
package ed.thai.abroadV.ui.activity.suggestion;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;
import ed.thai.libcoremodel.data.source.DataRepository;

import command.BindingCommand;
import command.BindingConsumer;

import java.util.Arrays;
import java.util.List;

public class ReportViewModel extends ToolbarViewModel<DataRepository> {
    public ObservableField<String> touchWay = new ObservableField<>();
    public ObservableField<String> feedbackDesc = new ObservableField<>();
    /**
     * Position 0 is the prompt entry, so the selectable types occupy positions 1 to 4.
     */
    public ObservableField<List<String>> classType = new ObservableField<>(Arrays.asList("请选择投诉类型", "虚假信息", "不友善内容", "存在歧视内容", "出现有害建议"));
    /**
     * The spinner starts with the down-arrow drawable.
     */
    public ObservableField<Integer> spinnerArrow = new ObservableField<>(R.drawable.spinner_arrow_down);

    public BindingCommand<Void> submitClick = new BindingCommand<>(new BindingConsumer<Void>() {
        @Override
        public void call(Void unused) {
            getUc().getFinishEvent().call();
        }
    });
    private int mIndex;

    public BindingCommand<String> onItemSelectedCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String item) {
            LogUtils.d(item);
            // The list is read through the observable field, so a null list is possible and is
            // checked first.
            List<String> types = classType.get();
            if (types != null) {
                // indexOf gives 0 for the prompt and -1 for text not in the list. If the list is
                // null, the previous index is kept.
                mIndex = types.indexOf(item);
            }
        }
    });


    public ReportViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(Utils.getApp().getString(R.string.report));

        getDicData();
    }

    private void getDicData() {

    }
}
