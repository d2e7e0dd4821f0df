/*
 * Checks that the parameter annotations are kept for run time and can be read by reflection. This
 * includes inheritance of the class-level mark and the grouping of repeated converter properties.
 */
package com._1c.ring.framework.definition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AnnotationsTest {
    static final class DurationConverter implements IParameterConverter<Duration> {
        @Override
        public Duration convert(String value, Map<String, String> properties) {
            // Uses the ISO-8601 text form and ignores the properties.
            return Duration.parse(value);
        }
    }

    @InstanceNotRequired
    static class Params {
        @InstanceParam
        String instance;
        /**
         * The two ConverterProperty marks below are stored together in one ConverterPropertiesBag.
         * getAnnotationsByType unpacks them in declaration order, so the first is the ISO one.
         */
        @NamedParam(name = "timeout", required = true)
        @Converter(DurationConverter.class)
        @ConverterProperty(name = ConverterProperties.Duration.FORMAT, value = ConverterProperties.Duration.FORMAT_ISO)
        @ConverterProperty(name = ConverterProperties.DateTime.FORMAT, value = "yyyy")
        Duration timeout;
        @PositionalParam(order = 0, helpAlias = "file")
        String file;
        @ArrayParam(helpAlias = "names")
        String[] names;
    }

    static final class InheritedParams extends Params {
    }

    @Test
    void parameterMarksAreReadableAtRunTime() throws NoSuchFieldException {
        Field timeout = Params.class.getDeclaredField("timeout");

        // The mark is declared on Params only, so finding it on the subclass shows that it is
        // inherited.
        assertTrue(InheritedParams.class.isAnnotationPresent(InstanceNotRequired.class));
        assertTrue(Params.class.getDeclaredField("instance").isAnnotationPresent(InstanceParam.class));
        assertTrue(timeout.getAnnotation(NamedParam.class).required());
        assertEquals(DurationConverter.class, timeout.getAnnotation(Converter.class).value());
        assertEquals(2, timeout.getAnnotation(ConverterPropertiesBag.class).value().length);
        assertEquals("ISO", timeout.getAnnotationsByType(ConverterProperty.class)[0].value());
        assertEquals(0, Params.class.getDeclaredField("file").getAnnotation(PositionalParam.class).order());
        assertEquals("names", Params.class.getDeclaredField("names").getAnnotation(ArrayParam.class).helpAlias());
        // A converter that declares no properties supports none by default.
        assertTrue(new DurationConverter().getSupportedProperties().isEmpty());
    }
}
