/*
 * Maps an XML array whose root element is ArrayOfAnyType into a list of class records using the
 * Simple XML framework. The outer bean holds the list, and each anyType child is read into a
 * CourseClassModel whose seven string fields come from child elements of the same names. Both
 * levels are non-strict, so unknown elements are skipped, and every element is optional, so a
 * missing one leaves its field null.
 */
package com.zenreren.cpbase.authentication.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * JAVABEAN类：班级信息实体类
 * **/
@Root(name = "ArrayOfAnyType",strict = false)
@NamespaceList({
        // Declares the xsi and xsd prefixes so that writing the bean puts these namespace
        // declarations on the root element.
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema") })
public class CourseClassBean {
	// Inline means the anyType entries sit directly under the root with no wrapping list element;
	// required=false lets a document with no entries deserialize instead of failing.
	@ElementList(inline = true, entry = "anyType",type=CourseClassModel.class,required = false)
	private List<CourseClassModel> CourseClassStruct;
	public List<CourseClassModel> getCourseClassStruct() {
		return CourseClassStruct;
	}
	public void setCourseClassStruct(List<CourseClassModel> courseClassStruct) {
		CourseClassStruct = courseClassStruct;
	}

	// Non-strict, so extra child elements inside an entry are ignored instead of failing the read.
	@Root(name = "anyType",strict = false)
	public static class CourseClassModel {

		/**
		 * Every field has required=false, so an entry lacking an element keeps null for that field
		 * and each getter can return null.
		 */
		@Element(required = false,name = "CourseClassID")
		private String CourseClassID;

		// 课程编号；
		@Element(required = false,name = "CourseNO")
		private String CourseNO;

		// 老师用户ID；
		@Element(required = false,name = "TeacherID")
		private String TeacherID;
		// 班级名；
		@Element(required = false,name = "CourseClassName")
		private String CourseClassName;
		// 老师名；
		@Element(required = false,name = "TeacherName")
		private String TeacherName;
		// 课程名；
		@Element(required = false,name = "CourseName")
		private String CourseName;
		// 年级名；
		@Element(required = false,name = "GlobalGrade")
		private String GlobalGrade;

		public String getCourseClassID() {
			return CourseClassID;
		}

		public void setCourseClassID(String courseClassID) {
			CourseClassID = courseClassID;
		}

		public String getCourseNO() {
			return CourseNO;
		}

		public void setCourseNO(String courseNO) {
			CourseNO = courseNO;
		}

		public String getTeacherID() {
			return TeacherID;
		}

		public void setTeacherID(String teacherID) {
			TeacherID = teacherID;
		}

		public String getCourseClassName() {
			return CourseClassName;
		}

		public void setCourseClassName(String courseClassName) {
			CourseClassName = courseClassName;
		}

		public String getTeacherName() {
			return TeacherName;
		}

		public void setTeacherName(String teacherName) {
			TeacherName = teacherName;
		}

		public String getCourseName() {
			return CourseName;
		}

		public void setCourseName(String courseName) {
			CourseName = courseName;
		}

		public String getGlobalGrade() {
			return GlobalGrade;
		}

		public void setGlobalGrade(String globalGrade) {
			GlobalGrade = globalGrade;
		}

	}

}
