/*
 * Holds the toolbar title for the web screen and puts the content into one of two observable
 * fields.
 */
package ed.thai.abroadV.ui.activity.web;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;
import ed.thai.libcoremodel.data.source.DataRepository;

public class WebViewModel extends ToolbarViewModel<DataRepository> {
    public ObservableField<String> renderData = new ObservableField<>();
    public ObservableField<String> renderHtml = new ObservableField<>();

    public WebViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
    public void setHtmlData(String title, String content) {
        setTitleText(title);
        if (content.startsWith("http")) {
            renderHtml.set(content);
        } else {
            renderData.set(content);
        }
    }
}
