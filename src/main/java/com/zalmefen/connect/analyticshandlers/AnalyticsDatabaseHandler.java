/*
 * Stores analytics session and event records in a local SQLite database through OrmLite. One
 * static helper is created by getInstance, and the static data methods use it, so getInstance must
 * run first. Without it, each call fails inside its try and returns false, 0 or null, or deletes
 * nothing. Every read and write goes through one DAO cached in a static field, which
 * getAnalyticsDataDao replaces and close clears. Failures are logged or printed rather than
 * thrown, except in onUpgrade.
 */
package com.zalmefen.connect.analyticshandlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.AnalyticsEventDataModel;
import com.zalmefen.connect.models.AnalyticsSessionDataModel;
import com.zalmefen.connect.utils.ELog;

import java.sql.SQLException;
import java.util.List;

public class AnalyticsDatabaseHandler extends OrmLiteSqliteOpenHelper {
 private static AnalyticsDatabaseHandler dbHandler;
 private static RuntimeExceptionDao<?, ?> analyticsRuntimeDao;
 private static final int DATABASE_VERSION = 1;

 /**
  * Opens the database file at version 1 and passes OrmLite the table configuration stored in the
  * raw resource.
  */
 private AnalyticsDatabaseHandler(Context context) {
  super(context, "acgreat_Analytics.db", null, DATABASE_VERSION,
    R.raw.analytics_database_configs);
 }

 /**
  * Only the context given on the first call is used; later contexts are ignored while the instance
  * exists.
  */
 static void intialiseDBOBject(Context context) {
  if (dbHandler == null)
   dbHandler = new AnalyticsDatabaseHandler(context);
 }

 public static AnalyticsDatabaseHandler getInstance(Context context) {
  if (dbHandler == null)
   intialiseDBOBject(context);
  return dbHandler;
 }

 /**
  * Keeps the cached DAO while it is set and the class check matches. Otherwise it fetches one for
  * modelClass and overwrites the single shared slot used by both model classes.
  */
 private RuntimeExceptionDao<?, ?> getAnalyticsDataDao(Class<?> modelClass) {
  if ((analyticsRuntimeDao == null)
    || (!modelClass.getClass().equals(analyticsRuntimeDao.getDataClass())))
   analyticsRuntimeDao = this.getRuntimeExceptionDao(modelClass);
  return analyticsRuntimeDao;
 }

 @Override
 public void close() {
  // Clearing the cached DAO makes the next access fetch a fresh one from the helper.
  super.close();
  analyticsRuntimeDao = null;
 }

 /**
  * Creates the session and event tables. A SQLException is only printed, which can leave a table
  * missing.
  */
 @Override
 public void onCreate(SQLiteDatabase database,
   ConnectionSource connectionSource) {
  try {
   TableUtils.createTable(connectionSource,
     AnalyticsSessionDataModel.class);
   TableUtils.createTable(connectionSource,
     AnalyticsEventDataModel.class);
  } catch (SQLException e) {
   e.printStackTrace();
  }
 }

 /**
  * Both tables are dropped, ignoring errors when a table is absent, and then recreated, so stored
  * analytics are lost when the version changes. Failures are rethrown unchecked.
  */
 @Override
 public void onUpgrade(SQLiteDatabase sqliteDatabase,
   ConnectionSource connectionSource, int oldVersion, int newVersion) {
  try {
   TableUtils.dropTable(connectionSource,
     AnalyticsSessionDataModel.class, true);
   TableUtils.dropTable(connectionSource,
     AnalyticsEventDataModel.class, true);
   onCreate(sqliteDatabase, connectionSource);
  } catch (SQLException e) {
   throw new RuntimeException(e);
  }
 }

 /**
  * create returns the number of rows inserted, so any non-zero count means success. An exception
  * is logged and yields false.
  */
 static boolean addAnalyticObject(Object modelObject, Class<?> modelClass) {
  boolean isResultSuccess = false;
  int result = 0;
  try {
   RuntimeExceptionDao<?, ?> model = dbHandler
     .getAnalyticsDataDao(modelClass);

   result = ((RuntimeExceptionDao<Object, ?>) model)
     .create(modelObject);
  } catch (Exception e) {
   ELog.logError(e.toString());
  }

  if (result != 0)
   isResultSuccess = true;
  return isResultSuccess;
 }

 /**
  * update matches on the object's id, so it returns 0 rows and false when no stored row has that
  * id.
  */
 static boolean updateAnalyticObject(Object modelObject, Class<?> modelClass) {
  boolean isResultSuccess = false;
  int result = 0;
  try {
   RuntimeExceptionDao<?, ?> model = dbHandler
     .getAnalyticsDataDao(modelClass);

   result = ((RuntimeExceptionDao<Object, ?>) model)
     .update(modelObject);
  } catch (Exception e) {
   ELog.logError(e.toString());
  }

  if (result != 0)
   isResultSuccess = true;
  return isResultSuccess;
 }

 /**
  * Returns whichever DAO was cached last, or null before first use and after close.
  */
 public static RuntimeExceptionDao<?, ?> getInitialsedAnalyticsDataDao() {
  return analyticsRuntimeDao;
 }

 /**
  * The result list is cast unchecked to the caller's type. The method returns null on failure, for
  * example when the column name is unknown.
  */
 public static <T> List<T> getObjectsByID(Class<?> modelClass,
   String columnName, int id) {

  List<?> objectsList = null;
  QueryBuilder<?, ?> queryBuilder;
  try {
   queryBuilder = dbHandler.getAnalyticsDataDao(modelClass).queryBuilder();
   queryBuilder.where().eq(columnName, id);
   objectsList = queryBuilder.query();
  } catch (Exception e) {
   e.printStackTrace();
  }
  return (List) objectsList;
 }

 /**
  * A failure also returns 0, so the caller cannot tell it apart from an empty table.
  */
 static long getEventsEntriesCounts(Class<?> modelClass) {
  long count = 0;
  try {
   RuntimeExceptionDao<?, ?> analyticsModel = dbHandler
     .getAnalyticsDataDao(modelClass);

   count = analyticsModel.countOf();
  } catch (Exception e) {
   e.printStackTrace();
  }
  return count;
 }

 /**
  * Deletes every row whose columnID equals modelIdValue. Failures are only printed.
  */
 static void removeItems(Class<?> modelClass, String columnID,
   int modelIdValue) {
  DeleteBuilder<?, ?> deleteModelQueryLogsObj;
  try {
   deleteModelQueryLogsObj = dbHandler.getAnalyticsDataDao(modelClass)
     .deleteBuilder();
   deleteModelQueryLogsObj.where().eq(columnID, modelIdValue);
   deleteModelQueryLogsObj.delete();
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 /**
  * With limit 1 and no ordering, this returns whichever row the database yields first, or null
  * when the table is empty.
  */
 static Object getFirstAddedObject(Class<?> modelClass) {
  Object object = null;
  try {
   QueryBuilder<?, ?> queryBuilder = dbHandler.getAnalyticsDataDao(
     modelClass).queryBuilder();
   queryBuilder.limit((long) 1);
   List<?> queryData = queryBuilder.query();
   if (queryData != null && queryData.size() > 0) {
    object = queryData.get(0);
   }
  } catch (Exception e) {
   e.printStackTrace();
  }
  return object;
 }

 /**
  * Sorting descending on primaryKey with limit 1 returns the row with the largest value in that
  * column.
  */
 static Object getLastAddedObject(Class<?> modelClass, String primaryKey) {
  Object object = null;
  try {
   QueryBuilder<?, ?> queryBuilder = dbHandler.getAnalyticsDataDao(
     modelClass).queryBuilder();
   queryBuilder.limit((long) 1).orderBy(primaryKey, false);
   List<?> queryData = queryBuilder.query();
   if (queryData != null && queryData.size() > 0) {
    object = queryData.get(0);
   }
  } catch (Exception e) {
   e.printStackTrace();
  }
  return object;
 }

}
