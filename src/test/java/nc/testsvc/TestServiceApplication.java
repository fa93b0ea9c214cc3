/*
 * Boots a Spring Boot application whose component scan covers every package under nc. It registers
 * a UserRequestService with fixed values and a RestTemplateExtension that pairs a plain
 * RestTemplate with whichever UserRequestService bean Spring injects by type.
 */
package nc.testsvc;

import nc.core.systemutil.enums.FileFormatEnum;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.rest.RestTemplateExtension;
import nc.core.util.service.UserRequestService;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;

/**
 * A consuming service of the tests: it scans nc and hands the library the beans it asks for.
 */
@SpringBootApplication(scanBasePackages = "nc")
public class TestServiceApplication {

    @Bean
    public TestUserRequestService userRequestService() {
        return new TestUserRequestService();
    }

    @Bean
    public RestTemplateExtension restTemplateExtension(RestTemplateBuilder builder, UserRequestService userRequestService) {
        return new RestTemplateExtension(builder.build(), userRequestService);
    }

    public static class TestUserRequestService implements UserRequestService {
        /**
         * These fields are public and not final. Each getter reads its field on every call, so
         * assigning a new value changes what later requests report.
         */
        public LocaleEnum locale = LocaleEnum.lt;
        public String ip = "127.0.0.1";
        public FileFormatEnum fileFormat = FileFormatEnum.PDF;

        public LocaleEnum getCurrentLocale() {
            return locale;
        }

        public String getIp() {
            return ip;
        }

        public FileFormatEnum getFileFormat() {
            return fileFormat;
        }
    }
}
