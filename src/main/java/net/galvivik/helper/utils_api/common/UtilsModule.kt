/*
 * Wraps UtilsModuleDefinition in a Koin module object.
 */
package net.galvivik.helper.utils_api.common

import org.koin.dsl.module

val utilsModule = module(moduleDeclaration = UtilsModuleDefinition)
