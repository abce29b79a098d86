// Stand-in for RxHttp's CacheMode (rxhttp.wrapper.cahce, not served): only the members this app calls.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
