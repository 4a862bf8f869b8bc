/*
 * Concrete list type for a JSON array of CognitiveGradeBeanItem records.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

class CognitiveGradeBean : ArrayList<CognitiveGradeBeanItem>()
