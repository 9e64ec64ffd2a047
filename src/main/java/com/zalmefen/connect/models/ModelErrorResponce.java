/*
 * Plain holder for an error result: a success flag, numeric codes, a message and the command it
 * belongs to, with getters and setters and no logic.
 */
package com.zalmefen.connect.models;

/**
 * DataModel for error/exceptions
 */
public class ModelErrorResponce {

	
	/**
	 * The getter is named getSuccess rather than isSuccess, so callers use that name to read this
	 * flag.
	 */
	private boolean success;
	private int code;
	private String message;
	private int http_response;
	private String cmd;
	private int status_code;
	
	
	
	
	
	public String getCmd() {
		return cmd;
	}
	public int getCode() {
		return code;
	}
	public int getHttp_response() {
		return http_response;
	}
	public String getMessage() {
		return message;
	}
	public int getStatus_code() {
		return status_code;
	}
	public boolean getSuccess() {
		return success;
	}
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setHttp_response(int http_response) {
		this.http_response = http_response;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setStatus_code(int status_code) {
		this.status_code = status_code;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	
}
