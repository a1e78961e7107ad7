/*
 * Abstract base that adds no members to KotlinLambdaBase; subclasses inherit it unchanged.
 */
package com.telvebex.privategallery.album;

public abstract class AbstractKotlinLambda extends KotlinLambdaBase {
}
