/*
 * Declares an empty generated entry point installed in the singleton component, linked by
 * annotation to TheoryApplication as its originating class.
 */
package com.fenrorio.itheory;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TheoryApplication.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface TheoryApplicationSingletonEntryPoint {
}
