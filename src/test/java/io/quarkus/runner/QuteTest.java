/*
 * Starts the application in this JVM, takes the Qute engine from the container and renders
 * templates through the registered resolvers. It then checks that the main and acceptor event loop
 * groups are two distinct beans. stop runs in finally, so the application is shut down even when
 * an assertion fails.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.qute.Engine;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

class QuteTest {

    @Test
    void engineBuiltAtStartRendersThroughTheResolvers() throws Exception {
        // Port 0 lets the HTTP server take any free port; it is set before start so the
        // configuration read at start sees it.
        System.setProperty("quarkus.http.port", "0");
        ApplicationImpl application = new ApplicationImpl();
        application.start(new String[0]);
        try {
            Engine engine = Arc.container().instance(Engine.class).get();
            assertEquals("<h1>Hello World!</h1>",
                    engine.getTemplate("index").data("name", "World").render().replaceAll("(?s).*(<h1>.*</h1>).*", "$1"));
            String rendered = engine.parse("{items.take(2)} {items.takeLast(1)} {items.get(0)}{items.1}"
                    + "{#for i in items.reversed}{i}{/for} {map.k}{map.get('k')}{map.containsKey('x')} {n.mod(4)} "
                    + "{pattern.fmt('x', 'y')} {grouped.format(loc, big)} {str:fmt('%s!', 'hi')} {str:format(loc, '%,d', big)} "
                    + "{date.format('yyyy')} {date.format('MMMM', loc)} {date.format('d.M.', loc, zone)} "
                    + "{time:format(date, 'yy')} {config:['quarkus.http.host']} {config:property('quarkus.http.host')} "
                    + "{config:integer('quarkus.thread-pool.core-threads')}{config:boolean('quarkus.banner.enabled')} "
                    + "{n.toString()}")
                    .data("items", List.of("a", "b", "c")).data("map", Map.of("k", "v")).data("n", 7).data("big", 12345).data("pattern", "%s-%s").data("grouped", "%,d")
                    .data("loc", Locale.GERMANY).data("date", LocalDate.of(2024, 5, 6)).data("zone", ZoneId.of("UTC"))
                    .render();
            // Traced from the data: take(2) of [a, b, c] gives [a, b], takeLast(1) gives [c],
            // get(0) and items.1 give ab, and the reversed loop gives cba. The map gives v twice
            // and false, 7 mod 4 gives 3, and %s-%s gives x-y. %,d under Locale.GERMANY renders
            // 12345 as 12.345, and 2024-05-06 gives 2024, Mai, 6.5. and 24. The config values come
            // from the application's configuration.
            assertEquals("[a, b] [c] abcba vvfalse 3 x-y 12.345 hi! 12.345 2024 Mai 6.5. 24 0.0.0.0 0.0.0.0 1true 7", rendered);
            EventLoopGroup main = Arc.container().instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get();
            assertNotNull(main);
            assertNotSame(main, Arc.container().instance(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get());
        } finally {
            application.stop();
        }
    }
}
