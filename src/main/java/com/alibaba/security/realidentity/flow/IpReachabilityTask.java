/*
 * Resolves the host of a URL to all of its IP addresses on a background thread and probes each
 * address for reachability. It then hands a map from address to reachable flag to IpResultCallback
 * on the main thread. doInBackground takes the URL as the first execute argument and passes it to
 * resolveHostAddresses; onPostExecute gives the result, which may be null, to the callback.
 */
package com.alibaba.security.realidentity.flow;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.security.common.track.model.TrackLog;

import java.net.InetAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析IP地址，并获取大概是否可以连通
 *
 */
public class IpReachabilityTask extends AsyncTask {

    private static final String TAG = IpReachabilityTask.class.getSimpleName();

    /**
     * Called in onPostExecute without a null check, so it must be non-null.
     */
    private final IpResultCallback callback;

    public interface IpResultCallback {
        /**
         * 获取域名解析出来的IP，并判断是否可以连通
         * @param ipMap Map的key为IP，value为是否连通
         */
        void onResolved(Map<String, Boolean> ipMap);
    }

    public IpReachabilityTask(IpResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns null when the string is empty, when it has no host part, or when any step throws.
     * Failures are reported through TrackManager rather than rethrown. For example, a value with
     * no scheme and no // authority parses with a null host, so nothing is resolved.
     */
    private static Map<String, Boolean> resolveHostAddresses(String ossHost) {
        try {
            if (!TextUtils.isEmpty(ossHost)) {
                // 通过getHost获取链接的host
                URI myUri = URI.create(ossHost);
                String host = myUri.getHost();

                if (!TextUtils.isEmpty(host)) {
                    InetAddress[] addresses = InetAddress.getAllByName(host);
                    Map<String, Boolean> result = new HashMap<>();

                    for (InetAddress address : addresses) {
                        String ipAddress = address.getHostAddress();
                        // Each address gets at most 100 ms, and the addresses are probed one after
                        // another. Three addresses can therefore take about 300 ms on top of DNS
                        // resolution, and false can mean slow rather than unreachable.
                        boolean reachable = address.isReachable(100);

                        result.put(ipAddress, reachable);
                    }
                    return result;
                }
            }

        } catch (Throwable e) {
            TrackLog trackLog = TrackLog.createSimpleSdk(TAG, "getIpAddress", e.getMessage());
            TrackManager.Holder.getInstance().track(trackLog);
        }

        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;
        if (urls == null || urls.length <= 0) {
            // With no arguments there is no URL, so the callback later receives null.
            return null;
        }
        // 传进来的第一个参数是链接
        String ossHost = urls[0];
        return resolveHostAddresses(ossHost);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        Map<String, Boolean> resultMap = (Map<String, Boolean>) result;
        super.onPostExecute(resultMap);
        // The callback receives a null map whenever resolution was skipped or failed, so
        // implementations have to handle null.
        callback.onResolved(resultMap);
    }
}
