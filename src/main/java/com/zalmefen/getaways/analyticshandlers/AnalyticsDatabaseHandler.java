/*
 * Stores analytics session and event records in a local SQLite database through OrmLite, with
 * static helpers to count, add, update, query and delete them by model class. One helper instance
 * is kept in a static field, created by getInstance or intialiseDBOBject, and every static helper
 * reaches the database through it, so one of those must run first. Each helper gets a DAO for the
 * requested class from getAnalyticsDataDao, which keeps it in a shared static field that close
 * clears. Errors are caught inside each helper and turned into 0, null or false instead of being
 * thrown.
 */
package com.zalmefen.getaways.analyticshandlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.AnalyticsEventDataModel;
import com.zalmefen.getaways.models.AnalyticsSessionDataModel;
import com.zalmefen.getaways.utils.ELog;

import java.sql.SQLException;
import java.util.List;

public class AnalyticsDatabaseHandler extends OrmLiteSqliteOpenHelper {


    private static final String DATABASE_NAME = "Getaways_Analytics_OrmLite.db";
    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 1;

    /**
     * Single shared instance; close does not reset it.
     */
    private static AnalyticsDatabaseHandler dbHandler = null;

    /**
     * Last DAO handed out, shared by all helpers and cleared by close.
     */
    private static RuntimeExceptionDao<?, ?> analyticsRuntimeDao = null;


    private AnalyticsDatabaseHandler(Context context) {
        // The raw resource is handed to OrmLite as its table-configuration file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.analytics_database_configs);
    }

    static void intialiseDBOBject(Context context) {
        if (dbHandler == null) {
            dbHandler = new AnalyticsDatabaseHandler(context);
        }
    }

    /**
     * Returns the row count for the class's table, or 0 on any error, including when no instance
     * exists yet, because the resulting NullPointerException is caught as well.
     */
    static long getEventsEntriesCounts(Class<?> aClass) {
        try {
            RuntimeExceptionDao<?, ?> analyticsDao = dbHandler.getAnalyticsDataDao(aClass);
            return analyticsDao.countOf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Deletes every row whose named column equals the given value; zero matches is not an error.
     */
    static void removeItems(Class<?> aClass, String columnName, int itemToRmeove) {
        try {
            RuntimeExceptionDao<?, ?> analyticsDao = dbHandler.getAnalyticsDataDao(aClass);
            DeleteBuilder<?, ?> deleteBuilder = analyticsDao.deleteBuilder();
            deleteBuilder.where().eq(columnName, itemToRmeove);
            deleteBuilder.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every row the query yields except the last one, as a subList view of the result.
     * With zero or one row, or on error, it returns null rather than an empty list.
     */
    static List<Object> getPreviousAddedSessions(Class<?> aClass) {
        try {
            RuntimeExceptionDao<?, ?> analyticsDao = dbHandler.getAnalyticsDataDao(aClass);
            QueryBuilder<?, ?> databaseQueryBuilder = analyticsDao.queryBuilder();
            List<Object> analyticsModelObjects = (List<Object>) databaseQueryBuilder.query();
            if (analyticsModelObjects != null && analyticsModelObjects.size() > 1)
                return analyticsModelObjects.subList(0, analyticsModelObjects.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No ordering is set, so this is the first row in whatever order the database returns, limited
     * to one.
     */
    static Object getFirstAddedObject(Class<?> aClass) {
        Object analyticsModelObjects = null;
        try {
            RuntimeExceptionDao<?, ?> analyticsDao = dbHandler.getAnalyticsDataDao(aClass);
            QueryBuilder<?, ?> databaseQueryBuilder = analyticsDao.queryBuilder();
            databaseQueryBuilder.limit(1L);
            List<?> analyticsModels = databaseQueryBuilder.query();
            if (analyticsModels != null && analyticsModels.size() > 0)
                analyticsModelObjects = analyticsModels.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return analyticsModelObjects;
    }

    static Object getLastAddedObject(Class<?> aClass, String columnName) {
        Object model = null;
        try {
            RuntimeExceptionDao<?, ?> analyticsDao = dbHandler.getAnalyticsDataDao(aClass);
            QueryBuilder<?, ?> databaseQueryBuilder = analyticsDao.queryBuilder();
            // Sorting descending on the given column with a limit of one yields the row with the
            // largest value, such as the highest id; null if the table is empty.
            databaseQueryBuilder.limit(1L).orderBy(columnName, false);
            List<?> models = databaseQueryBuilder.query();
            if (models != null && models.size() > 0)
                model = models.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    static boolean addAnalyticObject(Object object, Class<?> modelClass) {
        boolean isObjectAdded = false;
        try {
            RuntimeExceptionDao<Object, ?> analyticsDataDao = (RuntimeExceptionDao<Object, ?>) dbHandler.getAnalyticsDataDao(modelClass);
            // create returns the number of rows inserted, so any non-zero count reports success;
            // failures are logged through ELog rather than printed.
            int createObject = analyticsDataDao.create(object);
            if (createObject != 0)
                isObjectAdded = true;
        } catch (Exception e) {
            ELog.logError(e.toString());
        }
        return isObjectAdded;
    }

    static boolean updateAnalyticObject(Object object, Class<?> modelClass) {
        boolean isObjectAdded = false;
        try {
            RuntimeExceptionDao<Object, ?> analyticsDataDao = (RuntimeExceptionDao<Object, ?>) dbHandler.getAnalyticsDataDao(modelClass);
            // update matches on the object's id and returns the rows changed, so updating an
            // object that is not stored yet gives 0 and returns false.
            int createObject = analyticsDataDao.update(object);
            if (createObject != 0)
                isObjectAdded = true;
        } catch (Exception e) {
            ELog.logError(e.toString());
        }
        return isObjectAdded;
    }

    // GETTER

    /**
     * @param aClass to be used for getting RuntimeExceptionDao
     * @return the RuntimeExceptionDao for Objects using given class
     */
    private RuntimeExceptionDao<?, ?> getAnalyticsDataDao(Class<?> aClass) {
        // A DAO is fetched from OrmLite when the cached one is null or the class check fails, and
        // it replaces the shared cache for every later caller.
        if ((analyticsRuntimeDao == null) || !aClass.getClass().equals(analyticsRuntimeDao.getDataClass())) {
            analyticsRuntimeDao = getRuntimeExceptionDao(aClass);
        }
        return analyticsRuntimeDao;
    }

    /**
     * @return the RuntimeExceptionDao initialised eailer
     */
    public static RuntimeExceptionDao<?, ?> getInitialsedAnalyticsDataDao() {
        // Null if no helper has fetched a DAO yet, or after close.
        return analyticsRuntimeDao;
    }

    @Override
    public void close() {
        super.close();
        // Clearing the static DAO makes the next helper call fetch a new one instead of reusing
        // the one obtained before closing.
        analyticsRuntimeDao = null;
    }

    /**
     * @param context Pass the context to be used for getting the class instance.
     * @return Provide the class instance. If not already intialised then will intialise and provide
     */
    public static AnalyticsDatabaseHandler getInstance(Context context) {
        // Creates the instance on first use; later calls ignore the context and return the same
        // object.
        if (dbHandler == null)
            intialiseDBOBject(context);
        return dbHandler;
    }


    /**
     * @param objectClass Pass the class of which object to be found
     * @param fieldName   check object against which attribute has to be queried
     * @param Id          id number to query agaist
     * @return provide List of query matched with given class
     */
    public static List<?> getObjectsByID(Class<?> objectClass, String fieldName, int Id) {
        try {
            RuntimeExceptionDao<?, ?> objectDataDao = dbHandler.getAnalyticsDataDao(objectClass);
            QueryBuilder<?, ?> databaseQueryBuilder = objectDataDao.queryBuilder();
            // Matches rows whose named column equals Id; the result is empty if none match, or
            // null on error.
            databaseQueryBuilder.where().eq(fieldName, Id);
            return (List<?>) databaseQueryBuilder.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Creates both model tables on first open; a failure is only printed, leaving the
            // database without them.
            TableUtils.createTable(connectionSource, AnalyticsSessionDataModel.class);
            TableUtils.createTable(connectionSource, AnalyticsEventDataModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // An upgrade drops both tables and recreates them, so all stored analytics data is
            // lost; failures here are rethrown as RuntimeException.
            TableUtils.dropTable(connectionSource, AnalyticsSessionDataModel.class, true);
            TableUtils.dropTable(connectionSource, AnalyticsEventDataModel.class, true);
            onCreate(db, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
