/*
 * Wraps a RestTemplate so that every request carries the caller's locale, IP and file format as
 * headers read from UserRequestService, plus an Accept header built from the template's
 * converters. The get, put, post and delete helpers all route into executeForObject. That method
 * pairs an HttpEntityRequestCallbackExtension for the outgoing side with a converter-based
 * extractor for the response. executeForHttpResponse instead lets the caller supply the extractor,
 * and one of its overloads streams the response body into a servlet response. Every converter
 * lookup goes through the wrapped template.
 */
package nc.core.util.rest;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import nc.core.systemutil.enums.FileFormatEnum;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.systemutil.utils.MarkerUtils;
import nc.core.util.domain.stream.StreamDetails;
import nc.core.util.service.UserRequestService;
import nc.core.util.utils.HttpUtils;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.converter.GenericHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpMessageConverterExtractor;
import org.springframework.web.client.RequestCallback;
import org.springframework.web.client.ResponseExtractor;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class RestTemplateExtension {

    private static final Logger logger = LoggerFactory.getLogger(RestTemplateExtension.class);

    private MappingJackson2HttpMessageConverter responseMessageConverter = new MappingJackson2HttpMessageConverter();
    /**
     * userRequestService is queried on every call, so the header values come from the state at the
     * moment each request is built.
     */
    private UserRequestService userRequestService;
    private RestTemplate restTemplate;

    public RestTemplateExtension(RestTemplate restTemplate, UserRequestService userRequestService) {
        this.restTemplate = restTemplate;
        this.userRequestService = userRequestService;
    }

    protected RestTemplateExtension() {
    }

    /**
     * Sends no body; the varargs fill URI template placeholders in order, so "/items/{id}" with 5
     * becomes "/items/5".
     */
    public <T> T getForObject(String url, Class<T> responseType, Object... urlVariables) {
        return executeForObject(HttpMethod.GET, url, null, responseType, urlVariables);
    }

    /**
     * A GET that may still carry a body; named placeholders are filled from the map keys.
     */
    public <T> T getForObject(
            String url, Object request, Class<T> responseType, Map<String, ?> urlVariables) {
        return executeForObject(HttpMethod.GET, url, request, responseType, urlVariables);
    }

    /**
     * The put, post and delete overloads differ only in the HTTP method and in whether
     * placeholders come from varargs, a map or an already built URI.
     */
    public <T> T putForObject(String url, Object request, Class<T> responseType, Object... urlVariables) {
        return executeForObject(HttpMethod.PUT, url, request, responseType, urlVariables);
    }

    public <T> T putForObject(
            String url, Object request, Class<T> responseType, Map<String, ?> urlVariables) {
        return executeForObject(HttpMethod.PUT, url, request, responseType, urlVariables);
    }

    public <T> T putForObject(URI url, Object request, Class<T> responseType) {
        return executeForObject(HttpMethod.PUT, url, request, responseType);
    }

    public <T> T postForObject(String url, Object request, Class<T> responseType, Object... urlVariables) {
        return executeForObject(HttpMethod.POST, url, request, responseType, urlVariables);
    }

    public <T> T postForObject(
            String url, Object request, Class<T> responseType, Map<String, ?> urlVariables) {
        return executeForObject(HttpMethod.POST, url, request, responseType, urlVariables);
    }

    public <T> T postForObject(URI url, Object request, Class<T> responseType) {
        return executeForObject(HttpMethod.POST, url, request, responseType);
    }

    public <T> T deleteForObject(String url, Object request, Class<T> responseType, Object... urlVariables) {
        return executeForObject(HttpMethod.DELETE, url, request, responseType, urlVariables);
    }

    public <T> T deleteForObject(
            String url, Object request, Class<T> responseType, Map<String, ?> urlVariables) {
        return executeForObject(HttpMethod.DELETE, url, request, responseType, urlVariables);
    }

    public <T> T deleteForObject(URI url, Object request, Class<T> responseType) {
        return executeForObject(HttpMethod.DELETE, url, request, responseType);
    }

    /**
     * Builds a new callback for each call so that locale, IP and file format are read again each
     * time. The extractor decodes the body into responseType with the template's converters.
     */
    public <T> T executeForObject(HttpMethod httpMethod, String url,
                                  Object request,
                                  Class<T> responseType, Object... urlVariables) {
        HttpEntityRequestCallbackExtension requestCallback = new HttpEntityRequestCallbackExtension(request, responseType,
                userRequestService.getCurrentLocale(),
                userRequestService.getIp(),
                userRequestService.getFileFormat());
        HttpMessageConverterExtractor<T> responseExtractor =
                new HttpMessageConverterExtractor<>(responseType, getMessageConverters());
        // Java passes an empty array, not null, when no varargs are given, so the else branch runs
        // only when a caller explicitly passes null.
        if (urlVariables != null) {
            return restTemplate.execute(url, httpMethod, requestCallback, responseExtractor, urlVariables);

        } else {
            return restTemplate.execute(url, httpMethod, requestCallback, responseExtractor);
        }
    }

    /**
     * Same as the varargs form, but {name} placeholders are resolved from the map.
     */
    public <T> T executeForObject(HttpMethod httpMethod, String url,
                                  Object request,
                                  Class<T> responseType, Map<String, ?> urlVariables) {
        HttpEntityRequestCallbackExtension requestCallback = new HttpEntityRequestCallbackExtension(request, responseType,
                userRequestService.getCurrentLocale(),
                userRequestService.getIp(),
                userRequestService.getFileFormat());
        HttpMessageConverterExtractor<T> responseExtractor =
                new HttpMessageConverterExtractor<>(responseType, getMessageConverters());
        return restTemplate.execute(url, httpMethod, requestCallback, responseExtractor, urlVariables);
    }

    /**
     * Takes an already expanded URI, so no placeholder substitution takes place.
     */
    public <T> T executeForObject(HttpMethod httpMethod, URI url,
                                  Object request,
                                  Class<T> responseType) {
        HttpEntityRequestCallbackExtension requestCallback = new HttpEntityRequestCallbackExtension(request, responseType,
                userRequestService.getCurrentLocale(),
                userRequestService.getIp(),
                userRequestService.getFileFormat());
        HttpMessageConverterExtractor<T> responseExtractor =
                new HttpMessageConverterExtractor<>(responseType, getMessageConverters());
        return restTemplate.execute(url, httpMethod, requestCallback, responseExtractor);
    }

    /**
     * The caller decides how to read the response, and responseType only feeds the Accept header
     * computed in the callback. A null map sends the URL without variable expansion.
     */
    public <T> T executeForHttpResponse(HttpMethod httpMethod, String url, Object request, Class<T> responseType, ResponseExtractor<T> responseExtractor, Map<String, ?> urlVariables) {
        HttpEntityRequestCallbackExtension requestCallback = new HttpEntityRequestCallbackExtension(request, responseType,
                userRequestService.getCurrentLocale(),
                userRequestService.getIp(),
                userRequestService.getFileFormat());

        if (urlVariables != null) {
            return restTemplate.execute(url, httpMethod, requestCallback, responseExtractor, urlVariables);
        }
        return restTemplate.execute(url, httpMethod, requestCallback, responseExtractor);
    }

    /**
     * Streams a downloaded body straight into the servlet response. The map serves both as URL
     * variables and as input to the extractor, which reads a "name" entry and a "formats" list of
     * strings.
     */
    public StreamDetails executeForHttpResponse(HttpMethod httpMethod, String url, Object request, HttpServletResponse response, Map<String, ?> urlVariables) throws IOException {
        // Wrapping the map in a one-element array matches the extractor's varargs constructor, and
        // extractData reads it back from index 0.
        StreamExtractorForHttpResponse responseExtractor = new StreamExtractorForHttpResponse(response, new Object[]{urlVariables});
        return executeForHttpResponse(httpMethod, url, request, StreamDetails.class, responseExtractor, urlVariables);
    }

    /**
     * Reads the raw response headers and body stream instead of decoding through converters, then
     * hands them to HttpUtils together with the file name and the allowed formats.
     */
    private class StreamExtractorForHttpResponse implements ResponseExtractor {

        private HttpServletResponse responseToReturn;
        private Object[] urlVariables;

        private StreamExtractorForHttpResponse(HttpServletResponse response, Object... urlVariables) throws IOException {
            this.responseToReturn = response;
            this.urlVariables = urlVariables;
        }

        @Override
        public Object extractData(ClientHttpResponse response) throws IOException {
            Map variablesMap = (Map) this.urlVariables[0];
            String filename = variablesMap.get("name").toString();
            HttpHeaders headers = response.getHeaders();
            // A missing or empty Content-Length becomes 0, and "2048" becomes 2048; a non-numeric
            // value throws NumberFormatException.
            Long length = StringUtils.isEmpty(headers.getFirst("Content-Length")) ? 0 : Long.parseLong(headers.getFirst("Content-Length"));
            List<String> extensionsList = (List<String>) variablesMap.get("formats");

            // The details object returned here becomes the result of restTemplate.execute, which
            // the caller types as StreamDetails.
            return HttpUtils.outputStreamToResponse(response.getBody(), length, filename, extensionsList, responseToReturn).getDetails();
        }
    }

    /**
     * Sets the Accept header from the media types of every converter that can read the expected
     * response type.
     */
    private class AcceptHeaderRequestCallbackExtension implements RequestCallback {
        private final Type responseType;

        private AcceptHeaderRequestCallbackExtension(Type responseType) {
            this.responseType = responseType;
        }

        public void doWithRequest(ClientHttpRequest request) throws IOException {
            // With a null responseType, no Accept header is set.
            if (this.responseType != null) {
                Class<?> responseClass = null;
                // A plain Class is matched with the simple canRead check. Any other Type, such as
                // a parameterized List<Foo>, can only be matched by converters that implement
                // GenericHttpMessageConverter.
                if (this.responseType instanceof Class) {
                    responseClass = (Class) this.responseType;
                }

                List<MediaType> allSupportedMediaTypes = new ArrayList<>();
                for (HttpMessageConverter<?> converter : getMessageConverters()) {
                    if (responseClass != null) {
                        if (converter.canRead(responseClass, null)) {
                            allSupportedMediaTypes.addAll(this.getSupportedMediaTypes(converter));
                        }
                    } else if (converter instanceof GenericHttpMessageConverter) {
                        GenericHttpMessageConverter<?> genericConverter = (GenericHttpMessageConverter) converter;
                        if (genericConverter.canRead(this.responseType, null, null)) {
                            allSupportedMediaTypes.addAll(this.getSupportedMediaTypes(converter));
                        }
                    }
                }

                // If no converter can read the type, the Accept header is left untouched. Types
                // gathered from several converters are not de-duplicated.
                if (!allSupportedMediaTypes.isEmpty()) {
                    MediaType.sortBySpecificity(allSupportedMediaTypes);
                    if (logger.isDebugEnabled()) {
                        logger.debug(MarkerUtils.ncMarker(), "Setting request Accept header to " + allSupportedMediaTypes);
                    }

                    request.getHeaders().setAccept(allSupportedMediaTypes);
                }
            }

        }

        /**
         * A type that has a charset is rebuilt from its type and subtype alone, which also drops
         * its other parameters. For example, application/json;charset=UTF-8 becomes
         * application/json.
         */
        private List<MediaType> getSupportedMediaTypes(HttpMessageConverter<?> messageConverter) {
            List<MediaType> supportedMediaTypes = messageConverter.getSupportedMediaTypes();
            List<MediaType> result = new ArrayList<>(supportedMediaTypes.size());

            for (MediaType supportedMediaType : supportedMediaTypes) {
                if (supportedMediaType.getCharset() != null) {
                    supportedMediaType = new MediaType(supportedMediaType.getType(), supportedMediaType.getSubtype());
                }

                result.add(supportedMediaType);
            }

            return result;
        }
    }

    /**
     * Adds the custom headers and writes the body with the first converter that accepts it, after
     * the parent has set the Accept header.
     */
    private class HttpEntityRequestCallbackExtension extends AcceptHeaderRequestCallbackExtension {
        private final HttpEntity requestEntity;

        private HttpEntityRequestCallbackExtension(Object requestBody, Type responseType, LocaleEnum locale, String ip, FileFormatEnum fileFormat) {
            this(requestBody, responseType, locale, ip, fileFormat, null);
        }

        private HttpEntityRequestCallbackExtension(Object requestBody, Type responseType, LocaleEnum locale, String ip, FileFormatEnum fileFormat, Map<String, String> headersMap) {
            super(responseType);
            // headersMap is filled in place. locale, ip and file_format overwrite entries of the
            // same name, and a null value leaves that header out.
            if (headersMap == null) headersMap = new HashMap<>();
            if (locale != null) headersMap.put("locale", locale.name());
            if (ip != null) headersMap.put("ip", ip);
            if (fileFormat != null) headersMap.put("file_format", fileFormat.Value());
            MultiValueMap<String, String> multiValueMap = new LinkedMultiValueMap<>();
            for (Map.Entry<String, String> entry : headersMap.entrySet()) {
                multiValueMap.add(entry.getKey(), entry.getValue());
            }
            // A body that is already an HttpEntity is used unchanged, so only its own headers
            // apply and the locale, ip and file_format headers built above are not added.
            if (requestBody instanceof HttpEntity) {
                this.requestEntity = (HttpEntity) requestBody;
            } else if (requestBody != null) {
                this.requestEntity = new HttpEntity(requestBody, multiValueMap);
            } else {
                // With no body, the entity holds only headers, and doWithRequest then sends it
                // with Content-Length 0.
                this.requestEntity = new HttpEntity(multiValueMap);
            }
        }

        @Override
        public void doWithRequest(ClientHttpRequest httpRequest) throws IOException {
            // Runs first so the Accept header is in place before entity headers are copied. putAll
            // replaces headers of the same name, so an Accept header on the entity wins.
            super.doWithRequest(httpRequest);
            if (!this.requestEntity.hasBody()) {
                HttpHeaders httpHeaders = httpRequest.getHeaders();
                HttpHeaders requestHeaders = this.requestEntity.getHeaders();
                if (!requestHeaders.isEmpty()) {
                    httpHeaders.putAll(requestHeaders);
                }

                // A value of -1 means the length is unset; an explicit 0 tells the server the
                // request has no body.
                if (httpHeaders.getContentLength() == -1L) {
                    httpHeaders.setContentLength(0L);
                }
            } else {
                Object requestBody = this.requestEntity.getBody();
                Class<?> requestType = requestBody.getClass();
                HttpHeaders requestHeaders = this.requestEntity.getHeaders();
                MediaType requestContentType = requestHeaders.getContentType();

                // Converter order decides which one writes the body: the first whose canWrite
                // accepts the body's class and content type. A null content type lets that
                // converter choose its default.
                for (HttpMessageConverter messageConverter : getMessageConverters()) {
                    if (messageConverter.canWrite(requestType, requestContentType)) {
                        // Entity headers must be copied before write, because once the converter
                        // starts writing the body the request headers go out with it.
                        if (!requestHeaders.isEmpty()) {
                            httpRequest.getHeaders().putAll(requestHeaders);
                        }

                        if (logger.isDebugEnabled()) {
                            if (requestContentType != null) {
                                logger.debug(MarkerUtils.ncMarker(), "Writing [" + requestBody + "] as \"" + requestContentType + "\" using [" + messageConverter + "]");
                            } else {
                                logger.debug(MarkerUtils.ncMarker(), "Writing [" + requestBody + "] using [" + messageConverter + "]");
                            }
                        }
                        messageConverter.write(requestBody, requestContentType, httpRequest);
                        return;
                    }
                }

                // Reached only when no converter accepts the body; the message names the type and,
                // if one was set, the content type.
                String message = "Could not write request: no suitable HttpMessageConverter found for request type [" + requestType.getName() + "]";
                if (requestContentType != null) {
                    message = message + " and content type [" + requestContentType + "]";
                }

                throw new RestClientException(message);
            }

        }
    }

    /**
     * Delegates to the wrapped template, so Accept negotiation, request writing and response
     * reading all draw on the same converter list.
     */
    private List<HttpMessageConverter<?>> getMessageConverters() {
        return this.restTemplate.getMessageConverters();
    }

}
