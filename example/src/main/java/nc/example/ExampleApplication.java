/*
 * Starts a Spring Boot application that scans all of nc, so the library's beans and the in-memory
 * authorization controller are found, and runs one script once the context is up. The script saves
 * a token through the Feign client and reads it back by token and by base user uuid. It then asks
 * for an unknown token and prints the message code of the GeneralException that comes back. main
 * hands the exit code of SpringApplication.exit to System.exit, so the process ends after the
 * script instead of keeping the web server running.
 */
package nc.example;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.util.domain.authorization.JSONWebTokenDetails;
import nc.core.util.exceptions.GeneralException;
import nc.core.util.interfaces.services.auth.feign.JSONWebTokenFeignService;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * A service that scans nc, saves a token at its authorization server and reads it back through
 * the library's Feign client, then asks for an unknown one.
 */
@SpringBootApplication(scanBasePackages = "nc")
public class ExampleApplication {

    public static void main(String[] args) {
        System.exit(SpringApplication.exit(SpringApplication.run(ExampleApplication.class, args)));
    }

    @Bean
    public CommandLineRunner runner(JSONWebTokenFeignService jsonWebTokenFeignService) {
        return args -> {
            UUID baseUserUuid = UUID.randomUUID();
            // 3600000 ms is one hour from now.
            Timestamp expiration = new Timestamp(System.currentTimeMillis() + 3600000L);
            JSONWebTokenDetails saved = jsonWebTokenFeignService.save(
                    new JSONWebTokenDetails("example-token", baseUserUuid, expiration, "example-client"));
            System.out.println("Saved token: " + saved.getToken());
            System.out.println("Read by token: " + jsonWebTokenFeignService.get("example-token").getBaseUserUuid());
            System.out.println("Read by base user UUID: " + jsonWebTokenFeignService.get(baseUserUuid).getToken());
            // Only GeneralException is caught, so any other failure escapes the runner and fails
            // startup.
            try {
                jsonWebTokenFeignService.get("unknown-token");
            } catch (GeneralException e) {
                System.out.println("Unknown token answered: " + e.getMsgCode());
            }
        };
    }
}
