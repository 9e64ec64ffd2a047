package com.zalmefen.connect.dbhandlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.models.CountryItemModel;
import com.zalmefen.connect.models.ModelCheersRule;
import com.zalmefen.connect.models.ModelDeliveryRule;
import com.zalmefen.connect.models.ModelFavouriteInfo;
import com.zalmefen.connect.models.ModelFilterOptionsItem;
import com.zalmefen.connect.models.ModelFilterSelectionItem;
import com.zalmefen.connect.models.ModelLocationItem;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelOutletAttributes;
import com.zalmefen.connect.models.ModelRedeemptionValues;

import java.sql.SQLException;
import java.util.List;

/**
 * SQL database handler class. 
 *
 */
public class EntertainerDatabaseHandler extends OrmLiteSqliteOpenHelper{

	/**
	 * Bumping this triggers onUpgrade on installed databases, so each bump needs a matching
	 * updateVnAlterations step and a case for the previous version in onUpgrade.
	 */
	private static final int DATABASE_VERSION = 10;

	/**
	 * Single shared helper; every static method dereferences it, so intialiseDBObject or
	 * getInstance must run before any of them or they throw NullPointerException.
	 */
	private static EntertainerDatabaseHandler dbHandler;

	/**
	 * One cached DAO shared by all tables; it is replaced whenever a call asks for a different
	 * model class, so alternating classes rebuilds it each time.
	 */
	private static RuntimeExceptionDao<?, ?> databaseRuntimeDao;

	/**
	 * Gets the all objects.
	 *
	 * @param pClass the model class
	 * @return the list of objects for passes class om success, null on failure or empty object.
	 */
	public static <T> List<T> getAllObjects(Class<?> pClass) {
		// Stays null when the query throws, so callers must tell a null failure from an empty
		// list.
		List<?> lObject = null;
		try {
			lObject = dbHandler.getDatabaseDao(pClass).queryBuilder().query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (List) lObject;
	}

	/**
	 * Runtime dao to be used for various operation against the table.
	 *
	 * @param pClass the model class
	 * @return the database dao
	 */
	private RuntimeExceptionDao<?, ?> getDatabaseDao(Class<?> pClass) {

		// The cache is keyed only on the data class; close() clears it so a DAO bound to a closed
		// connection is not reused.
		if (databaseRuntimeDao == null || !pClass.equals(databaseRuntimeDao.getDataClass())) {
			databaseRuntimeDao = getRuntimeExceptionDao(pClass);
		}

		return databaseRuntimeDao;
	}

	/**
	 * Gets the count of entries inside the 'table'.
	 *
	 * @param pClass the model class
	 * @return the events entries counts
	 */
	public static long getEventsEntriesCounts(Class<?> pClass) {
		// Zero is returned both for an empty table and for a failed count.
		long lCount = 0;
		try {
			lCount = dbHandler.getDatabaseDao(pClass).countOf();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCount;
	}

	/**
	 * Gets the first added object in the table for the given model class
	 * @param pClass class passed to be used for table fetch.
	 * @return the first added object (ID) in the table.
	 */
	public static Object getFirstAddedObject(Class<?> pClass) {
		List<?> entries = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			// Without an orderBy, "first" is whatever row SQLite returns first, not necessarily
			// the earliest inserted.
			queryBuilder.limit(1l);
			entries = queryBuilder.query();
			// Null means either no rows or a query error.
			if (entries != null && entries.size() > 0) {
				return entries.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Gets the entries whose key value is not in the given list
	 * @param pClass model class to be used for fetching
	 * @param pArray array of IDs
	 * @param key table key for fetching 
	 * @return list of entries whose key is not in the given IDs
	 */
	public static List<?> getIDsNotExist(Class<?> pClass, List<Object> pArray, String key) {
		List<?> listItems = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			// The where clause compares key against every value in pArray; an empty or null list
			// makes the clause fail or match nothing, and the catch turns that into a null result.
			Where<?, ?> queryBuild = queryBuilder.where().notIn(key, pArray);
			listItems = queryBuild.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listItems;
	}

	/**
	 * Gets the IDs not exist in the given class for provided key and find by another provided key
	 *
	 * @param pClass model class to be used for fetching
	 * @param pArray array of IDs
	 * @param key table key for fetching  
	 * @param pKey the column key
	 * @param pValue the column value
	 * @return list of IDs not existing in the given class for provided key and find by another provided key
	 */
	public static List<?> getIdsNotExist(Class<?> pClass, List<Object> pArray, String key, String pKey, String pValue) {
		List<?> listItems = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			// Only the key column is selected, so the returned objects have their other fields
			// left unset.
			queryBuilder.selectColumns(key).where().notIn(key, pArray).and().eq(pKey, pValue);
			listItems = queryBuilder.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listItems;
	}

	public static EntertainerDatabaseHandler getInstance(Context context) {

		// The check is not synchronized; two threads arriving together can each build a helper.
		if (dbHandler == null) {
			intialiseDBObject(context);
		}
		return dbHandler;
	}
	/**
	 * Gets the last added object in the table for the given model class
	 * @param pClass class passed to be used for table fetch.
	 * @param pKey The table id to be used for ordering.
	 * @return the last added object (ID) in the table.
	 */
	public static Object getLastAddedObject(Class<?> pClass, String pKey) {
		List<?> entries = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			// Sorting descending on pKey and taking one row gives the largest pKey, which is "last
			// added" only if pKey grows with each insert.
			queryBuilder.limit(1l).orderBy(pKey, false);
			entries = queryBuilder.query();
			if (entries != null && entries.size() > 0) {
				return entries.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Gets the list of objects for passed column key and value.
	 *
	 * @param pClass the model class
	 * @param pKey the column key
	 * @param pValue the column value
	 * @return the list of objects for passed column key and value.
	 */
	public static <T> List<T> getObjectsByColumValue(Class<?> pClass, String pKey, String pValue) {
		List<?> listItems = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			queryBuilder.where().eq(pKey, pValue);
			listItems = queryBuilder.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (List) listItems;
	}

	/**
	 * Gets the list of objects for passed column key and value.
	 *
	 * @param pClass the model class
	 * @param pKey the column key
	 * @param pValue the column value
	 * @return the list of objects for passed column key and value.
	 */
	public static <T> List<T> getObjectsByColumValue(Class<?> pClass, String pKey, int pValue) {
		List<?> listItems = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			// Same query as the String overload; only the bound value type differs.
			queryBuilder.where().eq(pKey, pValue);
			listItems = queryBuilder.query();
		} catch (Exception e) {
			e.printStackTrace();		}
		return (List) listItems;
	}

	/**
	 * Gets the objects by id.
	 *
	 * @param pClass the model class
	 * @param pKey the column key
	 * @param pValue the column value
	 * @return the list of objects for passed key and value.
	 */
	public static <T> List<T> getObjectsByID(Class<?> pClass, String pKey, int pValue) {
		List<?> listItems = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			// Identical to getObjectsByColumValue with an int value; kept as a separate entry
			// point.
			queryBuilder.where().eq(pKey, pValue);
			listItems = queryBuilder.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (List) listItems;
	}

	/**
	 * Gets the objects by id.
	 *
	 * @param pClass the model class
	 * @param pKey the column key
	 * @param pValue the column value
	 * @return the list of objects for passed key and value.
	 */
	public static <T> List<T> getObjectsByID(Class<?> pClass, String pKey, long pValue) {
		List<?> listItems = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			queryBuilder.where().eq(pKey, pValue);
			listItems = queryBuilder.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (List) listItems;
	}

	/**
	 * Gets the object by columns id values.
	 *
	 * @param pClass Model class whose table will be searched in.
	 * @param pKey1 Key one to be searched in the table
	 * @param pValue1 The value one of provide key1
	 * @param pKey2 The Key two to be searched in the table
	 * @param pValue2 The value two of provide key2
	 * @return the list of objects for the IDs passed in numbers value.
	 */
	public static <T> List<T> getObjectsColumsByIDValues(Class<?> pClass, String pKey1, long pValue1, String pKey2,
			long pValue2) {
		List<?> listItems = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			// Both conditions must hold; rows matching only one key are not returned.
			queryBuilder.where().eq(pKey1, pValue1).and().eq(pKey2, pValue2);
			listItems = queryBuilder.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (List) listItems;
	}

	/**
	 * Gets the object by columns id values.
	 *
	 * @param pClass Model class whose table will be searched in.
	 * @param pKey1 Key one to be searched in the table
	 * @param pValue1 The value one of provide key1
	 * @param pKey2 The Key two to be searched in the table
	 * @param pValue2 The value two of provide key2
	 * @return the list of objects for the IDs passed in numbers value.
	 */
	public static <T> List<T> getObjectsColumsByIDValues(Class<?> pClass, String pKey1, long pValue1, String pKey2,
			String pValue2) {
		List<?> listItems = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			queryBuilder.where().eq(pKey1, pValue1).and().eq(pKey2, pValue2);
			listItems = queryBuilder.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (List) listItems;
	}

	/**
	 * Gets the list of objects by column IDs.
	 *
	 * @param pClass Model class whose table will be searched in.
	 * @param pKey Key to be searched in the table
	 * @param pValues array of values to be searched in for a given key
	 * @param pColumsValues the columns to be selected
	 * @return the objects columns inside the IDs list
	 */
	public static List<?> getObjectsColumsByIDs(Class<?> pClass, String pKey, List<Long> pValues,
			String... pColumsValues) {
		List<?> listItems = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			// Selected columns only are filled in the returned objects; with no column names the
			// builder selects all columns.
			Where<?, ?> queryBuild = queryBuilder.selectColumns(pColumsValues).where().in(pKey, pValues);
			listItems = queryBuild.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listItems;
	}

	/**
	 * Gets the objects columns inside ID list.
	 *
	 * @param pClass Model class whose table will be searched in.
	 * @param pKey Key to be searched in the table
	 * @param pValues list of values to be searched in the table for the given key
	 * @return the objects columns inside the IDs list
	 */
	public static <T> List<T> getObjectsColumsByIDsList(Class<?> pClass, String pKey, List<Long> pValues) {
		List<?> listItems = null;
		try {
			QueryBuilder<?, ?> queryBuilder = dbHandler.getDatabaseDao(pClass).queryBuilder();
			// Returns whole rows, unlike getObjectsColumsByIDs which can restrict columns.
			queryBuilder.where().in(pKey, pValues);
			listItems = queryBuilder.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (List) listItems;
	}

	/**
	 * Insert if not exist.
	 * @param pObjects List objects to be inserted in the requested table
	 * @param pClass the class of the table from where the query will be made
	 */
	public static void insertIfNotExist(List<?> pObjects, Class<?> pClass) {
		// Unchecked cast: assumes the table's id type is Integer; the batch helper only uses the
		// DAO generically, so the cast is not checked at runtime.
		RuntimeExceptionDao<Object, Integer> databaseDAO = (RuntimeExceptionDao<Object, Integer>) dbHandler
				.getDatabaseDao(pClass);
		// Rows whose id already exists are left untouched, not updated.
		OrmLiteBatchInsertIfNotExist insertorUpdate = new OrmLiteBatchInsertIfNotExist(databaseDAO, (List) pObjects);

		// Exceptions are swallowed inside the helper, so a failed batch is silent here.
		insertorUpdate.insertORUpdate();
	}

	/**
	 * Inserts the or updates the object already available.
	 *
	 * @param pClass Model class whose table will be used.
	 * @param pObject the object to inserted or updated.
	 */
	public static void insertORUpdateObject(Class<?> pClass, Object pObject) {
		try {
			RuntimeExceptionDao databaseDAO = (RuntimeExceptionDao) dbHandler
					.getDatabaseDao(pClass);
			// Inserts when the object's id is absent from the table, otherwise overwrites the
			// stored row.
			databaseDAO.createOrUpdate(pObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Insert object.
	 *
	 * @param pClass the class whose table is used
	 * @param pObject the object to be inserted in the table.
	 */
	public static void insertObject(Class<?> pClass, Object pObject) {
		try {
			RuntimeExceptionDao databaseDAO = (RuntimeExceptionDao) dbHandler
					.getDatabaseDao(pClass);
			// Throws on a duplicate id; the catch swallows it, so the row simply is not added.
			databaseDAO.create(pObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Insert or update batch element in the table provided.
	 *
	 * @param pObjects All the objects of the provided class that needs to be updated
	 * @param pClass the class for which the table will be used.
	 */
	public static void insertOrUpdateBatch(List<?> pObjects, Class<?> pClass) {
		RuntimeExceptionDao<Object, Integer> databaseDAO = (RuntimeExceptionDao<Object, Integer>) dbHandler
				.getDatabaseDao(pClass);
		// Unlike insertIfNotExist, existing rows are overwritten.
		OrmLiteBatchUpdate insertorUpdate = new OrmLiteBatchUpdate(databaseDAO, (List) pObjects, pClass);

		insertorUpdate.insertORUpdate();
	}

	/**
	 * Creates the single instance if it does not exist yet.
	 *
	 * @param pContext activiy context
	 */
	public static void intialiseDBObject(Context pContext) {

		if (dbHandler == null) {
			// The passed context is kept by the helper for its lifetime.
			dbHandler = new EntertainerDatabaseHandler(pContext);
		}
	}

	/**
	 * Removes all the data in the table.
	 *
	 * @param pClass class whose table would be queried
	 */
	public static void removeAllItems(Class<?> pClass) {
		try {
			// A delete with no where clause removes every row in one statement.
			dbHandler.getDatabaseDao(pClass).deleteBuilder().delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void removeAllItems(Class<?> pClass, List<?> list) {
		try {
			((RuntimeExceptionDao) dbHandler.getDatabaseDao(pClass)).delete(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the item.
	 *
	 * @param pClass the model where the table will be queried and item will be removed
	 * @param pKey the column key
	 * @param pValue the column value
	 */
	public static void removeItem(Class<?> pClass, String pKey, String pValue) {
		try {
			DeleteBuilder<?, ?> deleteNote = dbHandler.getDatabaseDao(pClass).deleteBuilder();
			// Deletes every row whose column equals the value, not just one.
			deleteNote.where().eq(pKey, pValue);
			deleteNote.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the items.
	 *
	 * @param pClass the model where the table will be queried and items will be removed.
	 * @param pKey the key used to get the items to be removed
	 * @param pValue the value to be search in the key, and items will all be removed
	 */
	public static void removeItems(Class<?> pClass, String pKey, int pValue) {
		try {
			DeleteBuilder<?, ?> deleteNote = dbHandler.getDatabaseDao(pClass).deleteBuilder();
			deleteNote.where().eq(pKey, pValue);
			deleteNote.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the items in array.
	 *
	 * @param pClass the model where the table will be queried and items will be removed.
	 * @param pKey the key used to get the items to be removed
	 * @param pValue the value to be search in the key, and items will all be removed
	 */
	public static void removeItemsIN(Class<?> pClass, String pKey, List<String> pValue) {
		try {
			DeleteBuilder<?, ?> deleteNote = dbHandler.getDatabaseDao(pClass).deleteBuilder();
			// An empty value list gives an IN clause with nothing to match; the failure is caught
			// and nothing is deleted.
			deleteNote.where().in(pKey, pValue);
			deleteNote.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the item.
	 *
	 * @param pClass the model whos table will be queried and find the object to be removed.
	 * @param pObject the object to be removed.
	 */
	public static void removeObject(Class<?> pClass, Object pObject) {
		try {
			RuntimeExceptionDao databaseDAO = (RuntimeExceptionDao) dbHandler
					.getDatabaseDao(pClass);
			// Deletion is by the object's id field; other field values are ignored.
			databaseDAO.delete(pObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the item.
	 *
	 * @param pClass the model where table will be searched
	 * @param pKey1 the column key1
	 * @param pValue1 the column value1
	 * @param pKey2 the column key2
	 * @param pValue2 the column value2
	 */
	public static void removeObjectByIds(Class<?> pClass,String pKey1, long pValue1,String pKey2, long pValue2) {
		try {
			DeleteBuilder<?, ?> deleteNote = dbHandler.getDatabaseDao(pClass).deleteBuilder();
			deleteNote.where().eq(pKey1, pValue1).and().eq(pKey2, pValue2);
			deleteNote.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates the provided object into database.
	 *
	 * @param pObject the object to be updated
	 * @param pClass the model class whose table should be seached
	 * @return returns true on the update successfull, false otherwise
	 */
	public static boolean updateObject(Object pObject, Class<?> pClass) {
		// Stays 0 on exception, so failure and "no row with that id" both return false.
		int retValue = 0;
		try {
			RuntimeExceptionDao databaseDAO = (RuntimeExceptionDao) dbHandler
					.getDatabaseDao(pClass);
			retValue = databaseDAO.update(pObject);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// update returns the number of rows changed; any non-zero count counts as success.
		if (retValue != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * DB version Updated. Create new model used
	 *
	 * @param connectionSource the connection source
	 */
	private void updateV10Alterations(ConnectionSource connectionSource) {
		try {
			// Dropping discards all stored rules; the table is rebuilt from the current model
			// class with no rows.
			TableUtils.dropTable(connectionSource, ModelCheersRule.class, true);
			TableUtils.createTableIfNotExists(connectionSource, ModelCheersRule.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Separate try blocks so a failure on the first table does not skip the second.
		try {
			TableUtils.dropTable(connectionSource, ModelDeliveryRule.class, true);
			TableUtils.createTableIfNotExists(connectionSource, ModelDeliveryRule.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * DB version Updated. Create new model used
	 *
	 * @param connectionSource the connection source
	 */
	private void updateV3Alterations(ConnectionSource connectionSource) {

		// Runs through the static dbHandler rather than the upgrade's connectionSource; an
		// existing column makes ALTER throw, which is caught.
		try {
			dbHandler.getDatabaseDao(ModelMerchant.class)
			.executeRaw("ALTER TABLE `ModelMerchant` ADD COLUMN merchant_pin STRING;");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Location rows are lost and recreated empty so the schema matches the model.
			TableUtils.dropTable(connectionSource, ModelLocationItem.class, true);
			TableUtils.createTableIfNotExists(connectionSource, ModelLocationItem.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Uses the helper's own connectionSource field, not the parameter passed in.
			TableUtils.createTableIfNotExists(this.connectionSource, ModelRedeemptionValues.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}


	/**
	 * DB version Updated. Create new model used
	 *
	 * @param connectionSource the connection source
	 */
	private void updateV4Alterations(ConnectionSource connectionSource) {
		try {
			// Recreating drops existing redemption rows.
			TableUtils.dropTable(connectionSource, ModelRedeemptionValues.class, true);
			TableUtils.createTableIfNotExists(connectionSource, ModelRedeemptionValues.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * DB version Updated. Create new model used
	 *
	 * @param connectionSource the connection source
	 */
	private void updateV5Alterations(ConnectionSource connectionSource) {
		try {
			// Same drop-and-recreate as in V3 and V7; each run empties the location table again.
			TableUtils.dropTable(connectionSource, ModelLocationItem.class, true);
			TableUtils.createTableIfNotExists(connectionSource, ModelLocationItem.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * DB version Updated. Create new model used
	 *
	 * @param connectionSource the connection source
	 */
	private void updateV6Alterations(ConnectionSource connectionSource) {

		try {
			// createTableIfNotExists leaves an existing table alone, so running this twice is
			// harmless.
			TableUtils.createTableIfNotExists(connectionSource, ModelFilterSelectionItem.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * DB version Updated. Create new model used
	 *
	 * @param connectionSource the connection source
	 */
	private void updateV7Alterations(ConnectionSource connectionSource) {
		try {
			TableUtils.dropTable(connectionSource, ModelLocationItem.class, true);
			TableUtils.createTableIfNotExists(connectionSource, ModelLocationItem.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Only created if absent; V10 later drops and recreates it anyway.
			TableUtils.createTableIfNotExists(connectionSource, ModelCheersRule.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * DB version Updated. Create new model used
	 *
	 * @param connectionSource the connection source
	 */
	private void updateV8Alterations(ConnectionSource connectionSource) {
		try {
			TableUtils.createTableIfNotExists(connectionSource, ModelDeliveryRule.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * DB version Updated. Create new model used
	 *
	 * @param connectionSource the connection source
	 */
	private void updateV9Alterations(ConnectionSource connectionSource) {
		try {
			TableUtils.createTableIfNotExists(connectionSource, ModelOutletAttributes.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The column is added with no declared type; SQLite accepts that, and a second run
			// throws on the duplicate column and is caught.
			dbHandler.getDatabaseDao(ModelMerchant.class)
			.executeRaw("ALTER TABLE `ModelMerchant` ADD COLUMN attributes;");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/* (non-Javadoc)
	 * @see com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper#close()
	 */
	@Override
	public void close() {
		super.close();

		// Clears the cached DAO so the next call builds one on a fresh connection.
		databaseRuntimeDao = null;
	}

	/**
	 * Table creation stops at the first failing table; later tables in the list are skipped.
	 */
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

		try {
			TableUtils.createTableIfNotExists(connectionSource, ModelFilterOptionsItem.class);
			TableUtils.createTableIfNotExists(connectionSource, ModelLocationItem.class);
			TableUtils.createTableIfNotExists(connectionSource, ModelMerchant.class);
			TableUtils.createTableIfNotExists(connectionSource, ModelFavouriteInfo.class);
			TableUtils.createTableIfNotExists(connectionSource, ModelRedeemptionValues.class);
			TableUtils.createTableIfNotExists(connectionSource, CountryItemModel.class);
			TableUtils.createTableIfNotExists(connectionSource, ModelFilterSelectionItem.class);
			TableUtils.createTableIfNotExists(connectionSource, ModelCheersRule.class);
			TableUtils.createTableIfNotExists(connectionSource, ModelDeliveryRule.class);
			TableUtils.createTableIfNotExists(connectionSource, ModelOutletAttributes.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, com.j256.ormlite.support.ConnectionSource, int, int)
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

		// Each case runs every step from oldVersion+1 through 10 in order with no fall-through;
		// versions below 2 match no case and get only the table creation below.
		switch (oldVersion) {
		case 2:
			updateV3Alterations(connectionSource);
			updateV4Alterations(connectionSource);
			updateV5Alterations(connectionSource);
			updateV6Alterations(connectionSource);
			updateV7Alterations(connectionSource);
			updateV8Alterations(connectionSource);
			updateV9Alterations(connectionSource);
			updateV10Alterations(connectionSource);
			break;
		case 3:
			updateV4Alterations(connectionSource);
			updateV5Alterations(connectionSource);
			updateV6Alterations(connectionSource);
			updateV7Alterations(connectionSource);
			updateV8Alterations(connectionSource);
			updateV9Alterations(connectionSource);
			updateV10Alterations(connectionSource);
			break;
		case 4:
			updateV5Alterations(connectionSource);
			updateV6Alterations(connectionSource);
			updateV7Alterations(connectionSource);
			updateV8Alterations(connectionSource);
			updateV9Alterations(connectionSource);
			updateV10Alterations(connectionSource);
			break;
		case 5:
			updateV6Alterations(connectionSource);
			updateV7Alterations(connectionSource);
			updateV8Alterations(connectionSource);
			updateV9Alterations(connectionSource);
			updateV10Alterations(connectionSource);
			break;
		case 6:
			// Old version 6 also reruns V6; that step only creates a missing table, so repeating
			// it changes nothing.
			updateV6Alterations(connectionSource);
			updateV7Alterations(connectionSource);
			updateV8Alterations(connectionSource);
			updateV9Alterations(connectionSource);
			updateV10Alterations(connectionSource);
			break;
		case 7:
			updateV8Alterations(connectionSource);
			updateV9Alterations(connectionSource);
			updateV10Alterations(connectionSource);
			break;
		case 8:
			updateV9Alterations(connectionSource);
			updateV10Alterations(connectionSource);
			break;
		case 9:
			updateV10Alterations(connectionSource);
			break;
		}

		
		// Runs after every upgrade path so any table still missing is created; onCreate only adds
		// absent tables and never drops data.
		try {
			TableUtils.createTableIfNotExists(connectionSource, ModelFavouriteInfo.class);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Private Constructor which calls super one.
	 *
	 * @param context the context
	 */
	private EntertainerDatabaseHandler(Context context) {
		// The raw ORMLite config resource lists the table configs, so model classes must be
		// present in it to get DAOs.
		super(context, "acgreat_App_Database.db", null, DATABASE_VERSION, R.raw.entertainer_ormlite_config);
	}
}
