/*
 * Declares an empty interface that defines no methods or properties.
 */
package com.example.teacognition.netHelper

interface CognitiveService {

}
