/*
 * Feeds hand-built ServiceResult values through RxHelper's transformers and checks that success
 * unwraps the data while failure codes become typed errors. A last test checks what
 * DontWarnObserver passes to its accept callback on error.
 */
package com.dratavan.xchat_android_core.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.exception.FailReasonException;
import com.dratavan.xchat_android_core.patriarch.exception.PmRoomLimitException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {

    private static <T> ServiceResult<T> result(int code, String message, T data) {
        ServiceResult<T> r = new ServiceResult<>();
        r.setCode(code);
        r.setMessage(message);
        r.setData(data);
        return r;
    }

    @Test
    public void beanDataUnwrapsSuccessAndMapsFailures() {
        // Code 200 counts as success, and the data itself comes out.
        assertEquals("ok", Single.just(result(200, null, "ok")).compose(RxHelper.handleBeanData()).blockingGet());

        // Code 2103 maps to BalanceNotEnoughExeption; test() collects the error instead of
        // throwing it.
        Throwable balance = Single.just(result(2103, "余额不足", (String) null))
                .compose(RxHelper.<String>handleBeanData()).test().errors().get(0);
        assertTrue(balance instanceof BalanceNotEnoughExeption);

        // A failure code with no mapping, such as 7903, falls back to FailReasonException, which
        // keeps the code.
        Throwable other = Single.just(result(7903, "", (String) null))
                .compose(RxHelper.<String>handleBeanData()).test().errors().get(0);
        assertTrue(other instanceof FailReasonException);
        assertEquals(7903, ((FailReasonException) other).getCode());
    }

    @Test
    public void commonGivesTheDefaultWhenDataIsMissing() {
        // With code 200 and null data, the supplier's new empty list comes out instead.
        List<String> list = Single.just(result(200, null, (List<String>) null))
                .compose(RxHelper.handleCommon(ArrayList::new)).blockingGet();
        assertTrue(list.isEmpty());
    }

    @Test
    public void roomLimitCodeBecomesItsOwnError() {
        // Code 30000 raises PmRoomLimitException with the server message as its text, even though
        // data is present.
        Throwable e = Single.just(result(30000, "家长模式", "x"))
                .compose(RxHelper.handleRoomPmLimit()).test().errors().get(0);
        assertTrue(e instanceof PmRoomLimitException);
        assertEquals("家长模式", e.getMessage());
    }

    @Test
    public void dontWarnObserverPassesTheErrorText() {
        List<String> got = new ArrayList<>();
        Single.<String>error(new RuntimeException("boom")).subscribe(new DontWarnObserver<String>() {
            @Override
            public void accept(String s, String error) {
                got.add(s + "/" + error);
            }
        });
        // On error, accept gets null for the value and the exception message as the text.
        assertEquals("null/boom", got.get(0));
    }
}
