/*
 * Opens the consult dialog from a school's details screen once that school has been favourited
 * through HttpWrapper. It then checks tag selection, the order request sent on consult, and that
 * the dialog's favourite button and the details screen stay in step. open logs in, favourites
 * college 2, opens its details through SchoolDetailsActivityTest and waits for the favourited
 * label before tapping consult. The first test wraps RxHttp's OkHttp client to record /order form
 * bodies, and restores the original client afterwards.
 */
package ed.thai.abroadV.ui.dialog.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.contact.ContactActivity;
import ed.thai.abroadV.ui.activity.school_details.SchoolDetailsActivity;
import ed.thai.abroadV.ui.activity.school_details.SchoolDetailsActivityTest;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rxhttp.RxHttpPlugins;

/**
 * The consult dialog of a favourited school (河谷理工学院: one country, degrees 1 and 2, majors 1
 * and 3): tags, consult and its own favourite button.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeDialogTest {

    private SchoolDetailsActivity details;

    private SchemeDialog open(String phone) {
        TestBackend.login(phone);
        // blockingFirst makes the favourite exist before the details screen loads, so the "已收藏"
        // label can be awaited.
        HttpWrapper.addCollege(2).blockingFirst();
        details = SchoolDetailsActivityTest.open("河谷理工学院", 2);
        TestBackend.await(() -> "已收藏".equals(SchoolDetailsActivityTest.label(details)));
        details.findViewById(R.id.consult).performClick();
        TestBackend.idle(100);
        return (SchemeDialog) details.getSupportFragmentManager().findFragmentByTag("SchemeDialog");
    }

    /**
     * getChildAt indexes the laid-out children, so position counts from the first visible item of
     * the list.
     */
    private static void tap(SchemeDialog dialog, int list, int position) {
        ((RecyclerView) dialog.requireView().findViewById(list)).getChildAt(position).performClick();
    }

    @Test
    public void consultOrdersChosenTagsThenOpensContact() {
        List<String> orders = new ArrayList<>();
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        // The interceptor records each /order body as name=value pairs joined by spaces in body
        // order, then proceeds with the request unchanged.
        RxHttpPlugins.init(client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().equals("/order")) {
                FormBody body = (FormBody) chain.request().body();
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < body.size(); i++) text.append(body.name(i)).append('=').append(body.value(i)).append(' ');
                orders.add(text.toString().trim());
            }
            return chain.proceed(chain.request());
        }).build());
        SchemeDialog dialog = open("13800100011");
        SchemeDialogViewModel vm = new ViewModelProvider(dialog).get(SchemeDialogViewModel.class);
        assertEquals(1, vm.observableCountryList.size());
        // The selected colour is read from the first degree item, which starts out selected, as
        // does the first major.
        int selected = vm.observableDegreeList.get(0).textColor.get();
        assertEquals(selected, (int) vm.observableMajorList.get(0).textColor.get());
        // Tapping index 1 in each list moves the selection to degree 2 and major 3. The recorded
        // body below is then "countryId=1 majorId=3 degreeId=2 userId=…".
        tap(dialog, R.id.degreeList, 1);
        tap(dialog, R.id.majorList, 1);
        assertEquals(selected, (int) vm.observableDegreeList.get(1).textColor.get());
        assertNotEquals(selected, (int) vm.observableDegreeList.get(0).textColor.get());
        assertEquals(selected, (int) vm.observableMajorList.get(1).textColor.get());

        dialog.requireView().findViewById(R.id.consultButton).performClick();
        TestBackend.await(() -> details.getSupportFragmentManager().findFragmentByTag("SchemeDialog") == null);
        // The original client is restored before the asserts, so a failing assert cannot leave the
        // interceptor installed.
        RxHttpPlugins.init(client);
        assertEquals(List.of("countryId=1 majorId=3 degreeId=2 userId=" + SystemStateJudge.getUser().getUId()), orders);
        assertEquals(ContactActivity.class.getName(), shadowOf(Utils.getApp()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialogFavouriteFlipsAndDetailsFollow() {
        SchemeDialog dialog = open("13800100012");
        List<String> sent = new ArrayList<>();
        // Listens on "collect" to check that the dialog's button sends exactly one such message.
        Messenger.getDefault().register(this, "collect", () -> sent.add("collect"));
        View root = dialog.requireView();
        assertEquals("已收藏", ((TextView) root.findViewById(R.id.collectText)).getText().toString());
        root.findViewById(R.id.collectLayout).performClick();
        TestBackend.await(() -> "收藏".equals(SchoolDetailsActivityTest.label(details)));
        assertEquals("收藏", ((TextView) root.findViewById(R.id.collectText)).getText().toString());
        // After the flip the backend favourite count drops from 1 to 0.
        assertEquals(0, HttpWrapper.getCollegeCount().blockingFirst().getTotalCount());
        Messenger.getDefault().unregister(this);
        assertEquals(List.of("collect"), sent);
        // With the dialog dismissed, favouriting from the details row must bring the count back to
        // 1 and the label back to "已收藏".
        dialog.dismiss();
        details.findViewById(R.id.collectLayout).performClick();
        TestBackend.await(() -> HttpWrapper.getCollegeCount().blockingFirst().getTotalCount() == 1);
        TestBackend.await(() -> "已收藏".equals(SchoolDetailsActivityTest.label(details)));
    }
}
