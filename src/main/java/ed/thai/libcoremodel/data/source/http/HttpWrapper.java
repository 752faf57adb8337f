/*
 * Static helpers, one per server endpoint, that build requests through BaseRequest from their
 * arguments. Most return an ApiCall whose result type is chosen by asString, asClass or asList.
 * The paged methods getAllSchool, getCollege, getFaq, getHistory and getSchool instead call
 * execute at once, parse the body with ResponseParser into a Response of the bean type, and return
 * its data, or null after an IOException. The class keeps no state; the login requests also read
 * values from AppUtils and SystemStateJudge.
 */
package ed.thai.libcoremodel.data.source.http;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import call.ApiCall;

import app.request.BaseRequest;

import ed.thai.libcoremodel.entity.BannerBean;
import ed.thai.libcoremodel.entity.ContactBean;
import ed.thai.libcoremodel.entity.CountryBean;
import ed.thai.libcoremodel.entity.FaqBean;
import ed.thai.libcoremodel.entity.HistoryBean;
import ed.thai.libcoremodel.entity.ImageResponse;
import ed.thai.libcoremodel.entity.LoginBean;
import ed.thai.libcoremodel.entity.SchoolDetailsBean;
import ed.thai.libcoremodel.entity.SchoolListBean;
import ed.thai.libcoremodel.entity.UserData;
import ed.thai.libcoremodel.entity.VerificationImageBean;
import ed.thai.libcoremodel.entity.VersionBean;
import ed.thai.libcoremodel.http.Response;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import parser.ResponseParser;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class HttpWrapper {

    /**
     * 添加收藏
     */
    public static ApiCall<String> addCollege(int collegeId) {
        // The body comes back as a raw String, so the caller has to interpret it.
        return BaseRequest.post("/favorite")
                .addParam("collegeId", collegeId)
                .asString();
    }

    /**
     * 绑定推送的 pushId
     */
    public static ApiCall<Response> bindPush(String pushId) {
        // platform is fixed to "android". The result is the raw Response type, so its payload is
        // not typed here.
        return BaseRequest.post("/im/conn/bindPush")
                .addParam("pushId", pushId)
                .addParam("platform", "android")
                .asClass(Response.class);
    }

    /**
     * 绑定手机号
     */
    public static ApiCall<Response> bindingPhone(String phone, String code) {
        return BaseRequest.post("/user/info/bindPhone")
                .addParam("phone", phone)
                .addParam("code", code)
                .asClass(Response.class);
    }

    /**
     * 删除收藏
     */
    public static ApiCall<String> deleteCollege(int collegeId) {
        // The id is appended to the path, for example 42 becomes "/favorite/42", and no other
        // parameters are sent.
        return BaseRequest.get("/favorite/" + collegeId)
                .asString();
    }

    /**
     * 删除浏览记录
     */
    public static ApiCall<String> deleteHistory(int historyId) {
        // Same pattern as deleteCollege: 7 becomes "/history/7".
        return BaseRequest.get("/history/" + historyId)
                .asString();
    }

    /**
     * 文件下载
     */
    public static ApiCall<String> downLoadFile(String url, String fileSavePath) {
        // url goes to form unchanged and is not joined with a fixed path here; the body is written
        // to fileSavePath rather than parsed.
        return BaseRequest.form(url).saveTo(fileSavePath);
    }

    /**
     * 意见反馈提交
     */
    public static ApiCall<String> feedbackSubmit(String feedback, String contact) {
        // Both strings are sent as given, with no null or empty check.
        return BaseRequest.post("/feedback")
                .addParam("feedback", feedback)
                .addParam("contact", contact)
                .asString();
    }

    /**
     * 全部学校
     */
    public static SchoolListBean getAllSchool(int pageNum, int pageSize) {
        // Stays null if the request throws IOException, so callers must handle a null result.
        SchoolListBean data = null;
        // Only IOException is caught; any other exception thrown by execute or parse reaches the
        // caller.
        try {
            // Response.class plus SchoolListBean.class tell the parser the payload type.
            Response<SchoolListBean> school = ResponseParser
                    .parse(BaseRequest.form("/college")
                            .addParam("pageNum", pageNum)
                            .addParam("pageSize", pageSize)
                            .execute(), Response.class, SchoolListBean.class);
            data = school.getData();
        } catch (IOException e) {
            // Logs only the message at debug level, then falls through to return null.
            LogUtils.d(e.getLocalizedMessage());
        }
        return data;
    }

    /**
     * 首页广告轮播图
     */
    public static ApiCall<List<BannerBean>> getBanner() {
        // asList maps the body to a List of BannerBean instead of a single object.
        return BaseRequest.form("/banner").asList(BannerBean.class);
    }

    /**
     * 图片验证码
     */
    public static ApiCall<VerificationImageBean> getCaptcha() {
        return BaseRequest.form("/captcha").asClass(VerificationImageBean.class);
    }

    /**
     * 发送验证码
     */
    public static ApiCall<String> getCode(String phone) {
        // Sends only the phone; the overload below uses the same path and adds captchaId and
        // captcha.
        return BaseRequest.post("/login/send-code")
                .addParam("phone", phone)
                .asString();
    }

    /**
     * 校验图片验证码后发送验证码
     */
    public static ApiCall<String> getCode(String phone, String captchaId, String captcha) {
        // Same path as the one-argument overload, with the captcha id and the entered captcha
        // added to the parameters.
        return BaseRequest.post("/login/send-code")
                .addParam("phone", phone)
                .addParam("captchaId", captchaId)
                .addParam("captcha", captcha)
                .asString();
    }

    /**
     * 获取收藏
     */
    public static HistoryBean getCollege(int pageNum, int pageSize) {
        // Same execute-and-parse pattern as getAllSchool against /favorite; null after an
        // IOException.
        HistoryBean model = null;
        try {
            Response<HistoryBean> response = ResponseParser
                    .parse(BaseRequest.form("/favorite")
                            .addParam("pageNum", pageNum)
                            .addParam("pageSize", pageSize)
                            .execute(), Response.class, HistoryBean.class);
            model = response.getData();
        } catch (IOException e) {
            LogUtils.d(e.getLocalizedMessage());
        }
        return model;
    }

    /**
     * 获取收藏的第一页，用于数量
     */
    public static ApiCall<HistoryBean> getCollegeCount() {
        // Pinned to pageNum 1 and pageSize 10 whatever the caller needs, and returned as an
        // ApiCall rather than fetched at once like getCollege.
        return BaseRequest.form("/favorite")
                .addParam("pageNum", 1)
                .addParam("pageSize", 10)
                .asClass(HistoryBean.class);
    }

    /**
     * 联系客服信息
     */
    public static ApiCall<ContactBean> getContact() {
        return BaseRequest.form("/dicts/keys/contact")
                .asClass(ContactBean.class);
    }

    /**
     * 国家数据
     */
    public static ApiCall<List<CountryBean>> getCountry() {
        return BaseRequest.form("/country").asList(CountryBean.class);
    }

    /**
     * 常见问题
     */
    public static FaqBean getFaq(int pageNumber, int pageSize) {
        FaqBean faqBean = null;
        // The pageNumber argument is sent under the parameter name pageNum.
        try {
            Response<FaqBean> faq = ResponseParser
                    .parse(BaseRequest.form("/qa")
                            .addParam("pageNum", pageNumber)
                            .addParam("pageSize", pageSize).execute(), Response.class, FaqBean.class);
            faqBean = faq.getData();
        } catch (IOException e) {
            LogUtils.d(e.getLocalizedMessage());
        }
        return faqBean;
    }

    /**
     * 获取浏览记录
     */
    public static HistoryBean getHistory(int pageNum, int pageSize) {
        // Same pattern as getCollege but against /history; null after an IOException.
        HistoryBean data = null;
        try {
            Response<HistoryBean> historyBeanResponse = ResponseParser
                    .parse(BaseRequest.form("/history")
                            .addParam("pageNum", pageNum)
                            .addParam("pageSize", pageSize)
                            .execute(), Response.class, HistoryBean.class);

            data = historyBeanResponse.getData();
        } catch (IOException e) {
            LogUtils.d(e.getLocalizedMessage());
        }
        return data;
    }

    /**
     * 根据国家获取学校
     */
    public static SchoolListBean getSchool(int countryId, int pageNum, int pageSize) {
        // Identical to getAllSchool except that countryId is added before the paging parameters.
        SchoolListBean schoolListBean = null;
        try {
            Response<SchoolListBean> schoolListBeanResponse = ResponseParser
                    .parse(BaseRequest.form("/college")
                            .addParam("countryId", countryId)
                            .addParam("pageNum", pageNum)
                            .addParam("pageSize", pageSize)
                            .execute(), Response.class, SchoolListBean.class);
            schoolListBean = schoolListBeanResponse.getData();
        } catch (IOException e) {
            LogUtils.d(e.getLocalizedMessage());
        }
        return schoolListBean;
    }

    /**
     * 获取用户信息
     */
    public static ApiCall<UserData> getUserInfo() {
        return BaseRequest.form("/user").asClass(UserData.class);
    }

    /**
     * 浏览记录
     */
    public static ApiCall<HistoryBean> history() {
        // Same query as getHistory(1, 10), but built as an ApiCall instead of executed here.
        return BaseRequest.form("/history")
                .addParam("pageNum", 1)
                .addParam("pageSize", 10)
                .asClass(HistoryBean.class);
    }

    /**
     * 新增浏览记录
     */
    public static ApiCall<String> historyAdd(int collegeId) {
        // Uses the same /history path that history and getHistory read, through post.
        return BaseRequest.post("/history")
                .addParam("collegeId", collegeId)
                .asString();
    }

    /**
     * 手机号验证码登录
     */
    public static ApiCall<LoginBean> loginMobile(String phone, String code) {
        // appName and channel are read from AppUtils and SystemStateJudge at the moment this
        // request is built.
        return BaseRequest.post("/login/sms")
                .addParam("phone", phone)
                .addParam("code", code)
                .addParam("appName", AppUtils.getAppName())
                .addParam("channel", SystemStateJudge.getChannel())
                .asClass(LoginBean.class);
    }

    /**
     * 微信登录
     */
    public static ApiCall<LoginBean> loginWx(String code) {
        // Carries the same appName and channel parameters as loginMobile; only the code differs.
        return BaseRequest.post("/user/login/wxApp")
                .addParam("code", code)
                .addParam("appName", AppUtils.getAppName())
                .addParam("channel", SystemStateJudge.getChannel())
                .asClass(LoginBean.class);
    }

    /**
     * 预约上传
     */
    public static ApiCall<String> order(int countryId, int majorId, int degreeId, int userId) {
        // All four ints are sent as given; zero or negative ids are not checked here.
        return BaseRequest.post("/order")
                .addParam("countryId", countryId)
                .addParam("majorId", majorId)
                .addParam("degreeId", degreeId)
                .addParam("userId", userId)
                .asString();
    }

    /**
     * 注销用户
     */
    public static ApiCall<String> postLogOff() {
        // Built with put and no parameters; the path is used exactly as written.
        return BaseRequest.put("/user/destory")
                .asString();
    }

    /**
     * 学校详情
     */
    public static ApiCall<SchoolDetailsBean> schoolDetails(int schoolId, int userId) {
        // schoolId goes into the path and userId into a parameter, so 5 and 9 give "/college/5"
        // with userId=9.
        return BaseRequest.form("/college/" + schoolId)
                .addParam("userId", userId)
                .asClass(SchoolDetailsBean.class);
    }

    /**
     * 修改用户信息
     */
    public static ApiCall<UserData> updateUser(String nickname, String avatar, boolean male) {
        // male is sent as a boolean, and nickname and avatar are sent without checks.
        return BaseRequest.put("/user")
                .addParam("nickname", nickname)
                .addParam("avatar", avatar)
                .addParam("male", male)
                .asClass(UserData.class);
    }

    /**
     * 图片上传
     */
    public static ApiCall<ImageResponse> uploadImage(String path) {
        // The path is wrapped in a File without checking that it exists, and is sent under the
        // part name "file".
        return BaseRequest.upload("/asset/upload/image")
                .addFile("file", new File(path))
                .asClass(ImageResponse.class);
    }

    /**
     * 版本更新检查
     */
    public static ApiCall<VersionBean> versionCheck() {
        // Version name and type are sent as headers, not parameters; type is always 0 here.
        return BaseRequest.form("/app/version/check")
                .addHeader("version", AppUtils.getAppVersionName())
                .addHeader("type", 0)
                .asClass(VersionBean.class);
    }

}
