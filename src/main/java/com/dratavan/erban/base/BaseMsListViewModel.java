/*
 * Drives a paged list for a data-binding screen. Subclasses supply one page request through
 * getSingle, which runs after loadData has already moved the page counter. A refresh restarts at
 * page 1 and raises loading, while a load-more advances one page. The result updates observable
 * fields: data accumulates rows, loadData keeps the newest page, and throwable keeps the last
 * error.
 */
package com.dratavan.erban.base;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 分页列表数据加载
 */
public abstract class BaseMsListViewModel<V extends ViewDataBinding,D> {

  /**
   * page is 1-based and names the page that getSingle should fetch.
   */
  public int page = 1;
  public int pageSize = 20;
  public V mBinding;
  public ObservableBoolean loading = new ObservableBoolean(false);
  public ObservableBoolean isLode = new ObservableBoolean(false);
  public ObservableArrayList<D> data = new ObservableArrayList<>();
  /**
   * Holds only the rows of the latest successful page; data holds every row loaded since the last
   * refresh.
   */
  public ObservableArrayList<D> loadData = new ObservableArrayList<>();
  public ObservableField<Throwable> throwable = new ObservableField<>();

  public BaseMsListViewModel(V mBinding) {
    this.mBinding = mBinding;
  }

  public abstract Single<ServiceResult<List<D>>> getSingle();

  /**
   * Example: after pages 1 to 3, loadData(true) moves page to 4; on failure it returns to 3, and
   * on success data gains page 4's rows.
   */
  public Single<List<D>> loadData(boolean isLode) {
    this.isLode.set(isLode);
    if (isLode) {
      // The page advances before the request and is moved back if the request fails.
      page++;
    } else {
      page = 1;
      // Only a refresh raises the loading flag; doFinally and doOnError clear it.
      loading.set(true);
    }
    return getSingle()
      .compose(RxHelper.handleBeanData())
      .compose(RxHelper.handleSchedulers())
      .doFinally(() -> loading.set(false))
      .doOnSuccess(result -> {
        throwable.set(null);
        loadData.clear();
        loadData.addAll(result);
        if(!isLode){
          data.clear();
        }
        data.addAll(result);
      })
      .doOnError(new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          loading.set(false);
          if (isLode) {
            page--;
          }
          BaseMsListViewModel.this.throwable.set(throwable);
        }
      });
  }

  /**
   * The empty handlers mean results reach the screen only through the observable fields, and the
   * subscription is tied to the provider's lifecycle.
   */
  public <E> void loadData(LifecycleProvider<E> provider, boolean isLode) {
    loadData(isLode)
      .compose(provider.bindToLifecycle())
      .subscribe(result -> {
      }, error -> {
      });
  }

}
