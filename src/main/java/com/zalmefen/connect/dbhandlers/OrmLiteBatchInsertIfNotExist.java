package com.zalmefen.connect.dbhandlers;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Wrapper class for SQL LITE inserting ignoring.
 *
 */
public class OrmLiteBatchInsertIfNotExist {

	/** The database dao. */
	private final RuntimeExceptionDao<Object, Integer> daoToWork;

	/** The objects to add which can be processed. */
	private final List<Object> objectsToAdd;

	/**
	 * Instantiates a new orm lite batch insert if not exist.
	 *
	 * @param pRunTimeDAO the run time dao
	 * @param objects the objects
	 */
	public OrmLiteBatchInsertIfNotExist(RuntimeExceptionDao<Object, Integer> pRunTimeDAO, List<Object> objects) {
		daoToWork = pRunTimeDAO;
		objectsToAdd = objects;
	}

	/**
	 * Insert or update entries in batch way.
	 */
	public void insertORUpdate() {
		try {
			// callBatchTasks runs all inserts together, much faster on SQLite than one commit per
			// row.
			daoToWork.callBatchTasks(new Callable<Void>() {

				@Override
				public Void call() throws Exception {

					for (Object lObject : objectsToAdd) {
						// An object whose id already exists is skipped, so incoming changes to it
						// are not written.
						daoToWork.createIfNotExists(lObject);
					}
					return null;
				}

			});
		} catch (Exception e) {
			// Errors are only printed; callers get no signal that the batch failed.
			e.printStackTrace();
		}
	}
}
