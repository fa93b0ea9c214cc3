/*
 * Sends REST calls through an injected RestTemplateExtension, putting the subclass's context path
 * in front of each relative method location. Subclasses implement only getContextPath. Every
 * HTTP-verb method, and the streaming call, builds its URL through buildPath, so all of them join
 * paths the same way. The optional params map is passed on unchanged with each request.
 */
package nc.core.util.service;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import nc.core.systemutil.utils.ParameterUtils;
import nc.core.util.domain.stream.StreamDetails;
import nc.core.util.rest.RestTemplateExtension;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Component;

@Component
public abstract class AbstractServiceImpl {

	@Autowired
	private RestTemplateExtension restTemplateExtension;

    /**
     * Called again on every request through buildPath, so each call uses the prefix this returns
     * at that moment.
     */
    protected abstract String getContextPath();
	
	public  <T> T postForObject(String methodLocation, Object postObject, Class<T> clazz, Map<String, ?> params) {
		return getRestTemplateExtension().postForObject(buildPath(methodLocation), postObject, clazz, params);
	}

	public  <T> T postForObject(String methodLocation, Object postObject, Class<T> clazz) {
		return getRestTemplateExtension().postForObject(buildPath(methodLocation), postObject, clazz);
	}

	public <T> T putForObject(String methodLocation, Object postObject, Class<T> clazz, Map<String, ?> params) {
		return getRestTemplateExtension().putForObject(buildPath(methodLocation), postObject, clazz, params);
	}

    public <T> T putForObject(String methodLocation, Object postObject, Class<T> clazz) {
        return getRestTemplateExtension().putForObject(buildPath(methodLocation), postObject, clazz);
    }


	/**
	 * A null request body is passed so that the same four-argument extension method used for other
	 * verbs serves a plain GET.
	 */
	public <T> T getForObject(String methodLocation, Class<T> clazz, Map<String, ?> params) {
		return getRestTemplateExtension().getForObject(buildPath(methodLocation), null, clazz, params);
	}

    public <T> T getForObject(String methodLocation, Class<T> clazz) {
        return getRestTemplateExtension().getForObject(buildPath(methodLocation), clazz);
    }


	public <T> T deleteForObject(String methodLocation, Object postObject, Class<T> clazz, Map<String, ?> params) {
		return getRestTemplateExtension().deleteForObject(buildPath(methodLocation), postObject, clazz, params);
	}

	/**
	 * Body-less delete: passes null as the payload to the same extension overload that the
	 * body-carrying variant uses.
	 */
	public <T> T deleteForObject(String methodLocation, Class<T> clazz, Map<String, ?> params) {
		return getRestTemplateExtension().deleteForObject(buildPath(methodLocation), null, clazz, params);
	}

    public <T> T deleteForObject(String methodLocation, Object postObject, Class<T> clazz) {
        return getRestTemplateExtension().deleteForObject(buildPath(methodLocation), postObject, clazz);
    }

	/**
	 * Passes the servlet response on with the built path, so the extension can write the remote
	 * result into it directly and return stream details.
	 */
	public StreamDetails executeForHttpResponse(HttpMethod httpMethod,
	                                            String methodLocation,
	                                            Object request,
	                                            HttpServletResponse response,
	                                            Map<String, ?> urlVariables) throws IOException {

		return getRestTemplateExtension().executeForHttpResponse(httpMethod, buildPath(methodLocation), request, response, urlVariables);
	}

	public RestTemplateExtension getRestTemplateExtension() {
		return restTemplateExtension;
	}
	
	/**
	 * Builds a parameter map, each parameter must be followed by the parameter's value.
	 * @param parameters The first in each pair of parameters is a map key, the latter is the mapped value.
	 * @return Map The parameter map
	 */
	protected Map<String, Object> getParameterMap(Object... parameters) {
		return ParameterUtils.mapParameters(parameters);
	}

	/**
	 * Removes one leading slash from the location only when the context path also ends with one,
	 * so the join never doubles it. For example, "/api/" plus "/users" gives "/api/users", and
	 * "/api" plus "/users" is left as "/api/users".
	 */
	private String buildPath(String methodLocation) {
		StringBuffer path = new StringBuffer();

        String contextPath = getContextPath();

		path.append(contextPath);
		if (StringUtils.startsWith(methodLocation, "/") && StringUtils.endsWith(contextPath, "/")) {
			path.append(StringUtils.substring(methodLocation, 1, StringUtils.length(methodLocation)));
		} else {
			path.append(methodLocation);
		}
		return path.toString();
	}
}
