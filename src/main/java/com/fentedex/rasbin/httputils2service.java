/*
 * Runs each httpjob request on a pool of worker threads and returns the outcome to the main
 * thread. _submitjob captures the job's content type and target, and a worker performs the HTTP
 * exchange into local variables. A posted runnable then copies those results into the job and
 * raises jobdone on the target's processBA. _process_globals must run before any submit, because
 * _executor is null until then.
 */
package com.fentedex.rasbin;

import anywheresoftware.b4a.BA;

/**
 * Service module that runs the requests of httpjob off the main thread with HttpURLConnection and
 * hands each finished job back, on the main thread, to the JobDone sub of the job's target module.
 * The JVM's own proxy settings apply to the connections.
 */
public class httputils2service extends android.app.Service {
	public static Class<?> getObject() {
		return httputils2service.class;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static java.util.concurrent.ExecutorService _executor = null;
public static String  _process_globals() throws Exception{
// At most four requests run at once, and further jobs wait in the pool's queue.
_executor = java.util.concurrent.Executors.newFixedThreadPool(4);
return "";
}
/**
 * Sends GET link, or POST link with the body when it is not null. The reply is stored in the job on
 * the main thread, just before the target's JobDone runs, so a job that is started again from
 * JobDone keeps its new request apart from the one just finished.
 */
public static void _submitjob(final httpjob _job,final String _link,final byte[] _post) {
// These are read here on the calling thread, so changing _contenttype after submitting does not
// affect this request.
final String _contenttype = _job._contenttype;
final Object _target = _job._target;
_executor.execute(() -> {
boolean _success = false;
String _errormessage = "";
byte[] _body = null;
try {
java.net.HttpURLConnection _conn = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
// Each limit is 30000 ms, one for connecting and one for each blocking read.
_conn.setConnectTimeout(30000);
_conn.setReadTimeout(30000);
if (_post != null) { 
_conn.setRequestMethod("POST");
_conn.setDoOutput(true);
if (_contenttype != null && !_contenttype.equals("")) { 
_conn.setRequestProperty("Content-Type",_contenttype);};
try (java.io.OutputStream _out = _conn.getOutputStream()) {
_out.write(_post);
}
};
int _code = _conn.getResponseCode();
// Only a 2xx reply is a success; any other gives its status line as the error message.
if (_code >= 200 && _code < 300) { 
try (java.io.InputStream _in = _conn.getInputStream()) {
_body = _in.readAllBytes();
}
_success = true;
 }else {
_errormessage = "HTTP " + _code + " " + _conn.getResponseMessage();
 };
_conn.disconnect();
 } 
       catch (Exception e) {
// Connection, timeout and I/O failures all end here, with _success false and _body null.
_errormessage = e.toString();
 };
final boolean _s = _success;
final String _e = _errormessage;
final byte[] _b = _body;
BA.handler.post(() -> {
_job._success = _s;
_job._errormessage = _e;
_job._body = _b;
try {
((BA) ((Class<?>) _target).getField("processBA").get(null)).raiseEvent(null,"jobdone",_job);
 } 
       catch (Exception e) {
// A failed lookup of processBA, or an error from raising the event, is rethrown on the main
// thread.
throw new RuntimeException(e);
 };
});
});
}
}
