/*
 * Holds toolbar state as observable fields for layouts to bind: title, colours, back icon,
 * background and menu. Clicks go through two commands: confirm raises this class's confirmEvent
 * and back raises the base class's finish event. onCreate points toolbarViewModel at the instance
 * itself, so bindings through it reach these same fields. toast is overridden to show messages in
 * a raised position.
 */
package ed.thai.abroadV.ui.toolbar;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.R;
import ed.thai.libcoremodel.base.BaseModel;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;

import command.BindingCommand;

import com.blankj.utilcode.util.ScreenUtils;

public class ToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {

    /**
     * Null until onCreate assigns this.
     */
    public ToolbarViewModel toolbarViewModel;
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * A resolved colour value, not a resource id, is stored; setTitleTextColor expects the same.
     */
    public ObservableField<Integer> titleColor = new ObservableField<>(Utils.getApp().getResources().getColor(R.color.colorWhite));
    public ObservableField<Boolean> isBackVisible = new ObservableField<>(true);
    public ObservableField<Integer> backDrawable = new ObservableField<>(R.drawable.ic_back);
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> toolbarBgColor = new ObservableField<>(Utils.getApp().getDrawable(R.color.colorPrimary));
    /**
     * Hidden by default, and no setter in this class changes it.
     */
    public ObservableField<Boolean> isVisibleMenu = new ObservableField<>(false);
    public ObservableField<String> menuText = new ObservableField<>();
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> menuDrawable = new ObservableField<>(null);
    public ObservableField<Integer> menuTextColor = new ObservableField<>(Utils.getApp().getResources().getColor(R.color.colorWhite));

    public static class ToolbarEvents {
        /**
         * confirmClick raises confirmEvent. backClick raises the base class's finish event through
         * getUc(), so finishEvent is not raised here.
         */
        public SingleLiveEvent<Void> confirmEvent = new SingleLiveEvent();
        public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent();
    }

    /**
     * Applies to every toast this view model or its subclasses show through toast().
     */
    @Override
    public void toast(String message) {
        int screenHeight = ScreenUtils.getScreenHeight();
        // The toast sits at the bottom, raised by half of ScreenUtils.getScreenHeight(). For example, 1920 gives an
        // offset of 960.
        ToastUtils.make().setGravity(Gravity.BOTTOM, 0, screenHeight / 2).show(message);
    }

    public ToolbarEvents uc = new ToolbarEvents();

    public ToolbarViewModel(@NonNull Application application) {
        // Passes a null model for toolbars that need no repository.
        super(application, null);
    }

    public ToolbarViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        toolbarViewModel = this;
    }

    /**
     * Virtual dispatch means a subclass's override of confirmClick is what runs on click.
     */
    public final BindingCommand<Void> confirmClick = new BindingCommand<>(this::confirmClick);

    /**
     * The lambda calls backClick at click time, so subclass overrides take effect.
     */
    public final BindingCommand<Void> backOnClick = new BindingCommand<>(() -> backClick());

    public void backClick() {
        getUc().getFinishEvent().call();
    }

    public void confirmClick() {
        uc.confirmEvent.call();
    }

    public void setTitleText(String text) {
        title.set(text);
    }

    public void setTitleTextColor(Integer color) {
        titleColor.set(color);
    }

    public void setToolbarBgColor(Drawable color) {
        toolbarBgColor.set(color);
    }

    /**
     * Takes a drawable resource id, like the ic_back default.
     */
    public void setBackDrawable(Integer drawable) {
        backDrawable.set(drawable);
    }


    public void setMenuText(String text) {
        menuText.set(text);
    }
}
