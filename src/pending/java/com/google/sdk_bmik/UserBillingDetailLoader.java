package com.google.sdk_bmik;

import android.database.Cursor;

import checks.CheckUtils;
import continuations.ContinuationRef;
import dbutil.DbUtils;
import functions.BinaryFunction;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendBlock;
import lang.UnitValue;
import room.RoomQuery;
import scopes.CoroutineScope;
import tracking.AdsTracker;

import com.meltato.android.sdk.model.dto.UserBillingDetail;

import java.util.ArrayList;

/**
 * Reads every user_billing_ads_dto row synchronously into a list; an empty table gives an empty
 * list.
 */
public final class UserBillingDetailLoader extends SuspendBlock implements BinaryFunction {
  public final AdData repository;

  public UserBillingDetailLoader(AdData adData, ContinuationRef continuation) {
    super(2, continuation);
    this.repository = adData;
  }

  @Override
  public final ContinuationRef create(Object obj, ContinuationRef completion) {
    return new UserBillingDetailLoader(this.repository, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((UserBillingDetailLoader) create((CoroutineScope) obj, (ContinuationRef) obj2)).invokeSuspend(UnitValue.VALUE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    AdsTracker.throwOnFailure(obj);
    CommonFileDaoImpl dao = (CommonFileDaoImpl) this.repository.commonFileDao;
    RoomQuery query = RoomQuery.acquire(0, "SELECT * FROM user_billing_ads_dto");
    // Fails if called inside a suspending transaction.
    dao.database.assertNotSuspendingTransaction();
    Cursor cursor = DbUtils.query(dao.database, query);
    ArrayList list;
    try {
      // A missing column throws here, before any row is read.
      int orderIdIndex = CheckUtils.getColumnIndexOrThrow(cursor, "orderId");
      int endDateIndex = CheckUtils.getColumnIndexOrThrow(cursor, "endDate");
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
      cursor.close();
      query.release();
    }
    return list;
  }
}
