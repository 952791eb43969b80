/*
 * Uploads files to a server as multipart POST requests and returns the response body text, or an
 * empty string when the status is not 200. One method uses the HttpClient 4 API with any number of
 * files; the other uses the older Commons HttpClient 3 API with one file. Both create a client per
 * call, let exceptions reach the caller and release the connection in a finally block.
 */
package com.torvebex.dordador;

import java.io.File;
import java.util.List;

import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class UploadPicUtils {

	/**        
     * android上传文件到服务器        
     * @param RequestURL 请求的rul        
     * @param filePath 需要上传的文件        
     * @return 返回响应的内容        
     */        
	public static String sendDataByHttpClientPost(String RequestURL, String name,List<File> filePath) throws Exception{        

    	MultipartEntity reqEntity = new MultipartEntity();		
    	// Each file becomes its own part named "file" + index + "1": index 0 gives file01, index 1
    	// gives file11 and index 12 gives file121. An empty list still sends a POST with no parts.
    	for(int i=0;i<filePath.size();i++){
    		FileBody Fbody1 =new FileBody(filePath.get(i));
    		StringBuilder sBuilder = new StringBuilder();
    		sBuilder.append("file");
    		sBuilder.append(i);
    		sBuilder.append("1");
    		reqEntity.addPart(sBuilder.toString(), Fbody1);
    	} 	
    	HttpClient httpclient = new DefaultHttpClient();
		try {
		HttpPost httppost = new HttpPost(RequestURL);
		httppost.setEntity(reqEntity);
		HttpResponse response = httpclient.execute(httppost);
		String result="";
		// Any status other than 200 returns "" without reading the body.
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			HttpEntity resEntity = response.getEntity();
			result = EntityUtils.toString(resEntity);
		}
		return result;
		} finally {
			// Shutting down the connection manager closes this call's own client, even when
			// execute or reading throws.
			httpclient.getConnectionManager().shutdown();
		}
     }   
	
	    public static String sendDataByHttpClientPost( String path, String filePath) throws Exception { 
	    	System.out.println("========filePath========"+filePath);
	        // The single part is always named "file".
	        Part[] parts = { new FilePart("file", new File(filePath)) };  
	        PostMethod filePost = new PostMethod(path);  
	        filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));  
	        org.apache.commons.httpclient.HttpClient client = new org.apache.commons.httpclient.HttpClient();   
	        // Only the connect timeout is set here, to 10 seconds.
	        client.getHttpConnectionManager().getParams().setConnectionTimeout(10000);  
	        try {
	        int status = client.executeMethod(filePost);
	        System.out.println("-------------->"+filePost.getResponseBodyAsString());
	        if (status == HttpStatus.SC_OK) {  
	            return new String(filePost.getResponseBodyAsString());  
	        } 
	        else {  
	        	return "";  
	        } 
	        } finally {
	        	// Releases the connection after the body has been read, whatever the status.
	        	filePost.releaseConnection();
	        }
	    }

}
