/*
 * Coroutine body that reads every row of the user_billing_ads_dto table through the repository's
 * AdsDao database. It returns the rows as a list of UserBillingDetail, each built from the orderId
 * and endDate columns. The cursor and the pooled query are released in a finally block whether
 * reading succeeds or fails.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.meltato.android.sdk.model.dto.UserBillingDetail;

import java.util.ArrayList;

public final class UserBillingDetailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final AdData repository;

  public UserBillingDetailLoader(AdData adData, Continuation continuation) {
    super(2, continuation);
    this.repository = adData;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new UserBillingDetailLoader(this.repository, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((UserBillingDetailLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    AdsDao dao = (AdsDao) this.repository.commonFileDao;
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_billing_ads_dto", 0);
    // Throws if the current thread is inside a suspending Room transaction, before any query runs.
    dao.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(dao.database, query, false, null);
    ArrayList list;
    try {
      // Throws IllegalArgumentException if either column is missing, before any row is read; the
      // finally block still closes the cursor.
      int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
      int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
      // Sized to the row count; an empty table gives an empty list, not null.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // SQL NULL values become null fields rather than empty strings.
        String orderId = cursor.isNull(orderIdIndex) ? null : cursor.getString(orderIdIndex);
        String endDate = null;
        if (!cursor.isNull(endDateIndex)) {
          endDate = cursor.getString(endDateIndex);
        }
        list.add(new UserBillingDetail(orderId, endDate));
      }
    } finally {
      // RoomSQLiteQuery.acquire takes the query from a shared pool, so releasing it here returns
      // it even when reading fails.
      cursor.close();
      query.release();
    }
    return list;
  }
}
