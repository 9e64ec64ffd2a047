package com.zalmefen.connect.dbhandlers;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Wrapper class for batch model by model insert and update operations for SQL Lite DB.
 */
public class OrmLiteBatchUpdate {

	/** Dao to be used for batch insert or update. */
	private final RuntimeExceptionDao<Object, Integer> daoToWork;

	/** The objects to be added to the table. */
	private final List<Object> objectsToAdd;

	/** The class to convert. model class */
	private final Class<?> classToConvert;

	/**
	 * Instantiates a new orm lite batch update.
	 *
	 * @param runTimeDAO the run time dao
	 * @param objects the objects
	 * @param pClass the class
	 */
	public OrmLiteBatchUpdate(RuntimeExceptionDao<Object, Integer> runTimeDAO, List<Object> objects, Class<?> pClass) {
		daoToWork = runTimeDAO;
		objectsToAdd = objects;
		classToConvert = pClass;
	}

	/**
	 * Insert or update.
	 */
	public void insertORUpdate() {
		try {
			// All writes run as one batch, so on SQLite they share a single commit instead of one
			// per row.
			daoToWork.callBatchTasks(new Callable<Void>() {

				@Override
				public Void call() throws Exception {

					for (Object lObject : objectsToAdd) {
						// Insert when the id is new, otherwise overwrite the existing row.
						daoToWork.createOrUpdate(lObject);
					}
					return null;
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
